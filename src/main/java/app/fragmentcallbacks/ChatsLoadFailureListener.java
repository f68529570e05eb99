/*
 * Failure callback for the chats query that ignores the exception and still ends the chats load.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ChatsFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class ChatsLoadFailureListener implements OnFailureListener {
    public final ChatsFragment fragment;

    public ChatsLoadFailureListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // Set before stopRefreshingIfDone is called, so a failed load counts as finished, just as
        // a successful one does.
        fragment.chatsLoaded = true;
        ChatsFragment.stopRefreshingIfDone(fragment);
    }
}
