/*
 * Failure callback that prints the stack trace, then sets status to 0 on the
 * global/match_request_job document; nothing observes the outcome of that update.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;

public class MatchStatusFailureListener implements OnFailureListener {
    public MatchStatusFailureListener(MatchRequestSender requestSender) {
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        FirebaseFirestore.getInstance().document("global/match_request_job").update("status", 0);
    }
}
