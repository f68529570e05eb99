/*
 * Failure callback that logs the exception's localized message at debug level under
 * match_request_job_fail and prints its stack trace. The fragment argument is not kept.
 */
package app.fragmentcallbacks;

import android.util.Log;

import com.raldera.stranger.fragment.MatchFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class MatchRequestLogFailureListener implements OnFailureListener {
    public MatchRequestLogFailureListener(MatchFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("match_request_job_fail", e.getLocalizedMessage());
        e.printStackTrace();
    }
}
