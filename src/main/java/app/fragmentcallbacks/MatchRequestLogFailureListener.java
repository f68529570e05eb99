package app.fragmentcallbacks;

import android.util.Log;

import com.raldera.stranger.fragment.MatchFragment;

import d.f.b.b.k.e_2;

/**
 * Failure handler for the match job request. It only logs.
 */
public class MatchRequestLogFailureListener implements e_2 {
    public MatchRequestLogFailureListener(MatchFragment fragment) {
    }

    @Override
    public void a(Exception e) {
        Log.d("match_request_job_fail", e.getLocalizedMessage());
        e.printStackTrace();
    }
}
