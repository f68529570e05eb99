package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Resets the match request job status when the second match request fails.
 */
public class MatchJobFailHandler implements OnFailureListener
{
    public MatchJobFailHandler(MatchRequestV2Sender matchRequestV2Sender)
    {

    }

    @Override
    public void onFailure(Exception e) {
        // Resets status to 0 so the job is not left at 1 after the second request fails.
        e.printStackTrace();
        FirebaseFirestore.getInstance()
            .document("global/match_request_job")
            .update("status", 0);
    }
}
