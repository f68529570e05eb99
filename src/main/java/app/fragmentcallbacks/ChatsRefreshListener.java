package app.fragmentcallbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldera.stranger.fragment.ChatsFragment;

/**
 * Refresh content request handler
 */
public class ChatsRefreshListener implements SwipeRefreshLayout.b_2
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
}
