/*
 * Failure listener for the job status write in MatchRetryRunnable; it only logs the message and
 * stack trace, so no second match request is sent.
 */
package app.fragmentcallbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs failures of the match request job update.
 */

public class MatchJobFailLogger implements OnFailureListener
{
    public MatchJobFailLogger(MatchRetryRunnable matchRetryRunnable)
    {

    }

    @Override
    public void onFailure(Exception e) {
        Log.d("match_request_job_fail", e.getLocalizedMessage());
        e.printStackTrace();
    }
}
