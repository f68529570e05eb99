package app.fragmentcallbacks;

import android.util.Log;

/**
 * Logs failures of the match request job update.
 */

public class MatchJobFailLogger implements d.f.b.b.k.e_2
{
    public MatchJobFailLogger(MatchRetryRunnable matchRetryRunnable)
    {

    }

    @Override
    public void a(Exception e) {
        // Only logs. Unlike MatchJobFailHandler, it leaves the job status as it was.
        Log.d("match_request_job_fail", e.getLocalizedMessage());
        e.printStackTrace();
    }
}
