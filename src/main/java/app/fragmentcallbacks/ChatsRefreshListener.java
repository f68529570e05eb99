package app.fragmentcallbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldera.stranger.fragment.ChatsFragment;

/**
 * Refresh content request handler
 */
public class ChatsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final ChatsFragment fragment;

    /**
     * @param fragment reference for a {@link ChatsFragment} instance
     */

    public ChatsRefreshListener(ChatsFragment fragment)
    {
        // Stored as given; a null fragment is not rejected.
        this.fragment = fragment;
    }

    /**
     * Reloads both lists from the start; the spinner stops when both have loaded.
     */
    @Override
    public void onRefresh()
    {
        fragment.chatsLoaded = false;
        fragment.matchesLoaded = false;
        ChatsFragment.setPaginationCursor(fragment, null);
        ChatsFragment.setLastPageReached(fragment, false);
        ChatsFragment.getVideoMatchesAdapter(fragment).items.clear();
        fragment.loadChats();
        ChatsFragment.loadNextPage(fragment);
    }
}
