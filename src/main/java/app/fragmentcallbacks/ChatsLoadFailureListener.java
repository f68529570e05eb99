package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ChatsFragment;

import d.f.b.b.k.e_2;

/**
 * Failure handler for the chats load.
 */
public class ChatsLoadFailureListener implements e_2 {
    public final ChatsFragment fragment;

    public ChatsLoadFailureListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Exception e) {
        // Set even on failure, so stopRefreshingIfDone is not left waiting on the chats load.
        fragment.chatsLoaded = true;
        ChatsFragment.stopRefreshingIfDone(fragment);
    }
}
