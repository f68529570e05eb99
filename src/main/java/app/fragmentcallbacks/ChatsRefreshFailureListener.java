package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ChatsFragment;

import d.f.b.b.k.e_2;

/**
 * Failure handler for the paged matches query.
 */
public class ChatsRefreshFailureListener implements e_2 {
    public final ChatsFragment fragment;

    public ChatsRefreshFailureListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Exception e) {
        // This sets the matches flag, not the chats flag, so a failed page still lets refreshing
        // stop.
        fragment.matchesLoaded = true;
        ChatsFragment.stopRefreshingIfDone(fragment);
    }
}
