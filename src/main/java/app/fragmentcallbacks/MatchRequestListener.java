/*
 * Success callback for reading the user's record before a match request. A null snapshot or a
 * refusal from hasEnoughCoins opens the buy coin dialog. Otherwise it adds a waiting request to
 * users/{uid}/matches, which then continues in MatchCreatedListener or
 * MatchRequestFailureListener.
 */
package app.fragmentcallbacks;

import android.app.Activity;

import app.stranger.constants.DefaultValues;

import com.raldera.stranger.fragment.MatchFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class MatchRequestListener implements OnSuccessListener {

    public final MatchFragment fragment;

    public MatchRequestListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot snapshot = (DocumentSnapshot) result;
        // Starts false so that a null snapshot falls through to the buy coin dialog.
        boolean enough = false;
        if (snapshot != null) {
            enough = MatchFragment.hasEnoughCoins(fragment, snapshot.getData());
        }
        if (enough) {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", MatchFragment.getUser(fragment).getUid());
            // Device wall-clock time in milliseconds at the moment the request is built.
            map.put("time", Calendar.getInstance().getTimeInMillis());
            map.put("match_type", MatchFragment.getMatchType(fragment));
            map.put("status", DefaultValues.MATCH_STATUS_WAITING);
            // Maps the user's interest to a list: 2 gives [0, 1], 0 gives [0], 1 gives [1], and
            // any other value leaves the list empty.
            List<Integer> interest=new ArrayList<>();
            if (MatchFragment.getUser(fragment).getInterest()==2L){
                interest.add(0);
                interest.add(1);
            }
            else if (MatchFragment.getUser(fragment).getInterest()==0L){
                interest.add(0);
            }
            else if (MatchFragment.getUser(fragment).getInterest()==1L){
                interest.add(1);
            }
            map.put("gender", MatchFragment.getUser(fragment).getGender());
            map.put("interest", interest);
            map.put("lang", MatchFragment.getUser(fragment).getLang());
            // The failure listener is tied to the activity, so the Tasks API removes it when that
            // activity stops; the success listener has no such scope.
            FirebaseFirestore.getInstance().collection("users").document(MatchFragment.getUser(fragment).getUid())
                    .collection("matches")
                    .add(map).addOnSuccessListener(new MatchCreatedListener(this))
                    .addOnFailureListener((Activity) MatchFragment.getActivityRef(fragment).get(), new MatchRequestFailureListener(this));

        } else {
            MatchFragment.showBuyCoinDialog(fragment);
        }
    }
}
