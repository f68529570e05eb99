/*
 * Sends the second match request after MatchRetryRunnable has set the job status to 1. The payload
 * is built like MatchRequestSender's, from the retry task's fragment, and goes to
 * requestForMatchV2. Either outcome resets the job status to 0, through MatchJobSuccessHandler or
 * MatchJobFailHandler.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;
import com.raldera.stranger.fragment.MatchFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the second match request to the backend.
 */

public class MatchRequestV2Sender implements OnSuccessListener
{
    /**
     * Supplies the fragment whose user and match state fill the payload.
     */
    public final MatchRetryRunnable retryTask;

    public MatchRequestV2Sender(MatchRetryRunnable retryTask)
    {
        this.retryTask = retryTask;
    }

    @Override
    public void onSuccess(Object o) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", MatchFragment.getCurrentUser(retryTask.fragment).getUid());
        data.put("match_doc_id", MatchFragment.getCurrentMatchDocIdOf(retryTask.fragment));
        // Read from the fragment when this runs, not fixed at construction.
        data.put("match_type", MatchFragment.getMatchType(retryTask.fragment));
        // Gender and interest are unboxed, so an unset value throws NullPointerException and the
        // request is never sent.
        data.put("gender", MatchFragment.getCurrentUser(retryTask.fragment).getGender().intValue());
        data.put("interest", MatchFragment.getCurrentUser(retryTask.fragment).getInterest().intValue());
        data.put("lang", MatchFragment.getCurrentUser(retryTask.fragment).getLang());
        data.put("match_algo", MatchFragment.getMatchAlgo(retryTask.fragment));

        HttpsCallableReference callable = FirebaseFunctions.getInstance().getHttpsCallable("requestForMatchV2");
        callable.functionsClient.call(callable.name, data, callable.options)
            .addOnSuccessListener(new MatchJobSuccessHandler(this))
            .addOnFailureListener(new MatchJobFailHandler(this));
    }
}
