/*
 * Failure callback for adding a match request document that shows a long
 * errorOccuredWhileMatchRequest toast. It takes the context from the activity of the fragment held
 * by its MatchRequestListener. The exception itself is ignored.
 */
package app.fragmentcallbacks;

import android.content.Context;
import android.widget.Toast;

import com.raldera.stranger.R;
import com.raldera.stranger.fragment.MatchFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class MatchRequestFailureListener implements OnFailureListener {

    public final MatchRequestListener requestListener;

    public MatchRequestFailureListener(MatchRequestListener matchRequestListener) {
        this.requestListener = matchRequestListener;
    }

   @Override
    public void onFailure(Exception e) {
        Toast.makeText((Context) MatchFragment.getActivityRef(requestListener.fragment).get(), R.string.errorOccuredWhileMatchRequest, Toast.LENGTH_LONG).show();
    }
}
