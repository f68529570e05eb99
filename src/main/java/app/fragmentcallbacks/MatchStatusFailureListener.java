package app.fragmentcallbacks;

import d.f.b.b.k.e_2;
import d.f.d.g.n;

public class MatchStatusFailureListener implements e_2 {
    public MatchStatusFailureListener(MatchRequestSender requestSender) {
    }

    @Override
    public void a(Exception e) {
        e.printStackTrace();
        // On failure, the job's status field is set back to 0.
        n.b().b("global/match_request_job").a("status", 0);
    }
}
