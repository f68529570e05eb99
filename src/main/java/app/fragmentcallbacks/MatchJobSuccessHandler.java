package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Resets the match request job status after the second match request succeeds.
 */

public class MatchJobSuccessHandler implements OnSuccessListener
{
    public MatchJobSuccessHandler(MatchRequestV2Sender matchRequestV2Sender)
    {

    }
    @Override
    public void onSuccess(Object o) {
        // Clears back to 0 the status that MatchRetryRunnable set to 1.
        FirebaseFirestore.getInstance()
            .document("global/match_request_job")
            .update("status", 0);
    }
}
