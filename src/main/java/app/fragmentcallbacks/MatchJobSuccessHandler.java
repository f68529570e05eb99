package app.fragmentcallbacks;

/**
 * Resets the match request job status after the second match request succeeds.
 */

public class MatchJobSuccessHandler implements d.f.b.b.k.f_2
{
    public MatchJobSuccessHandler(MatchRequestV2Sender matchRequestV2Sender)
    {

    }
    @Override
    public void a(Object o) {
        // Clears back to 0 the status that MatchRetryRunnable set to 1.
        d.f.d.g.n.b()
            .b("global/match_request_job")
            .a("status", 0);
    }
}
