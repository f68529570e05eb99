/*
 * Failure callback that ignores the exception, marks the matches load finished and calls
 * stopRefreshingIfDone, the same ending as the matches page success path.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ChatsFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class ChatsRefreshFailureListener implements OnFailureListener {
    public final ChatsFragment fragment;

    public ChatsRefreshFailureListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        fragment.matchesLoaded = true;
        ChatsFragment.stopRefreshingIfDone(fragment);
    }
}
