package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import d.f.d.g.n;

public class MatchStatusFailureListener implements OnFailureListener {
    public MatchStatusFailureListener(MatchRequestSender requestSender) {
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        // On failure, the job's status field is set back to 0.
        n.b().b("global/match_request_job").a("status", 0);
    }
}
