/*
 * Once the task it listens to succeeds, sends the first match request, ignoring that task's
 * result. It gathers the current user's uid, gender, interest and language with the match doc id,
 * match type and algorithm, then calls requestForMatch. Success goes to
 * MatchRequestSuccessListener, failure to MatchStatusFailureListener.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;
import com.raldera.stranger.fragment.MatchFragment;

import java.util.HashMap;
import java.util.Map;

/**
 Sends initial match request to backend
 */
public class MatchRequestSender implements OnSuccessListener {


    public final MatchFragment fragment;
    /**
     * Fixed at construction and sent as match_type, unlike MatchRequestV2Sender, which reads the
     * type from the fragment at send time.
     */
    public final int matchType;

    public MatchRequestSender(MatchFragment fragment, int matchType)
    {
        this.fragment = fragment;
        this.matchType = matchType;
    }

    @Override
    public void onSuccess(Object o) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", MatchFragment.getCurrentUser(this.fragment).getUid());
        data.put("match_doc_id", MatchFragment.getCurrentMatchDocIdOf(this.fragment));
        data.put("match_type", this.matchType);
        // Gender and interest are unboxed with intValue, so a user with either unset throws
        // NullPointerException before the call is made.
        data.put("gender", MatchFragment.getCurrentUser(this.fragment).getGender().intValue());
        data.put("interest", MatchFragment.getCurrentUser(this.fragment).getInterest().intValue());
        data.put("lang", MatchFragment.getCurrentUser(this.fragment).getLang());
        data.put("match_algo", MatchFragment.getMatchAlgo(this.fragment));

        HttpsCallableReference callable = FirebaseFunctions.getInstance().getHttpsCallable("requestForMatch");
        callable.functionsClient.call(callable.name, data, callable.options)
                .addOnSuccessListener(new MatchRequestSuccessListener(this))
                .addOnFailureListener(new MatchStatusFailureListener(this));
    }
}
