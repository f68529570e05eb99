/*
 * Shows the same long errorOccuredWhileMatchRequest toast as MatchRequestFailureListener, but is
 * built straight from a MatchFragment instead of a MatchRequestListener. The exception is not
 * used.
 */
package app.fragmentcallbacks;

import android.content.Context;
import android.widget.Toast;

import com.raldera.stranger.R;
import com.raldera.stranger.fragment.MatchFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class MatchRequestFailureToastListener implements OnFailureListener {

    public final MatchFragment fragment;

    public MatchRequestFailureToastListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText((Context) MatchFragment.getActivityRef(fragment).get(), R.string.errorOccuredWhileMatchRequest, Toast.LENGTH_LONG).show();
    }
}
