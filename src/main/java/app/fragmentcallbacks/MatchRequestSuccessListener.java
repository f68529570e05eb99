/*
 * Handles a successful requestForMatch call by setting status 0 on global/match_request_job and
 * handing the function result to MatchFragment.startWorker.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.HttpsCallableResult;
import com.raldera.stranger.fragment.MatchFragment;

public class MatchRequestSuccessListener implements OnSuccessListener {


    public final MatchRequestSender sender;

    public MatchRequestSuccessListener(MatchRequestSender sender)
    {
        this.sender = sender; //sender of the match request
    }

    @Override
    public void onSuccess(Object o)
    {
        // The result is an HttpsCallableResult because MatchRequestSender attaches this listener
        // to the callable's task.
        HttpsCallableResult httpsCallableResult = (HttpsCallableResult) o;
        FirebaseFirestore.getInstance()
            .document("global/match_request_job")
            .update("status", 0);
        // Runs right after the status update is fired, without waiting for that write to finish.
        MatchFragment.startWorker(this.sender.fragment, httpsCallableResult);
    }
}
