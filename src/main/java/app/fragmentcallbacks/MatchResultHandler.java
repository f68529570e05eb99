package app.fragmentcallbacks;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.MatchFragment;

import app.stranger.constants.DefaultValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles updates of the match document.
 */

public class MatchResultHandler implements EventListener {

    public final int matchTypeTarget;
    public final MatchFragment fragment;

    public MatchResultHandler(MatchFragment fragment, int i) {
        this.fragment = fragment;
        this.matchTypeTarget = i;
    }

    @Override
    public void onEvent(Object o, FirebaseFirestoreException e) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        if (snapshot != null) {
            Map<String, Object> hashMap = snapshot.getData();
            // A missing status makes the Long unboxing throw. A match needs status equal to
            // MATCH_STATUS_MATCHED and a p_details list.
            if (hashMap != null && ((Long) hashMap.get("status")).intValue() == DefaultValues.MATCH_STATUS_MATCHED.intValue() && hashMap.get("p_details") != null) {
                MatchFragment.resetMatchState(this.fragment);
                // Setting the cancelled flag stops a pending MatchRetryRunnable from sending a
                // second request.
                MatchFragment.setMatchCancelled(this.fragment, true);
                List<User> userList = new ArrayList<>();
                User partnerUser = null;
                Long currentUserCoins = null;
                User user;
                // Each entry becomes a User. The entry whose uid differs from the current user
                // becomes the partner, and if several do, the last one wins. The current user's
                // own entry supplies the coin count.
                for (Map stringMap : (List<Map>) hashMap.get("p_details")) {
                    String uId = (String) stringMap.get("uid");
                    userList.add(user = new User(
                            uId,
                            (String) stringMap.get("cuid"),
                            (String) stringMap.get("name"),
                            (String) stringMap.get("bio"),
                            (Long) stringMap.get("age"),
                            (String) stringMap.get("purl"),
                            (String) stringMap.get("edu"),
                            (String) stringMap.get("job"),
                            (String) stringMap.get("company")
                    ));
                    user.setGender((Long) stringMap.get("gender"));
                    user.setPreview((String) stringMap.get("preview"));
                    if (!MatchFragment.getCurrentUser(this.fragment).getUid().equals(uId)) {
                        partnerUser = user;
                    } else {
                        currentUserCoins = (Long) stringMap.get("coins");
                    }
                }
                ((MainActivity) MatchFragment.getActivityRef(this.fragment).get()).updateCoins(currentUserCoins);
                Chat chat = new Chat((String) hashMap.get("chat_id"), userList);
                // MATCH_TYPE_TEXT opens the chat screen directly, with request code 34566. Other types
                // show the match inside the fragment.
                if (this.matchTypeTarget == DefaultValues.MATCH_TYPE_TEXT.intValue()) {
                    ((MainActivity) MatchFragment.getActivityRef(this.fragment).get()).skipNextOnlineUpdate();
                    Intent intent = new Intent((Context) MatchFragment.getActivityRef(this.fragment).get(), MessageActivity.class);
                    intent.putExtra("chat", chat);
                    intent.putExtra("coins", MatchFragment.getCurrentUser(this.fragment).getCoins());
                    this.fragment.startActivityForResult(intent, 34566);
                } else {
                    ((MainActivity) MatchFragment.getActivityRef(this.fragment).get()).skipNextOnlineUpdate();
                    MatchFragment.pushOnlineStatus(fragment, 3);
                    // initiator must be present, or the cast to boolean throws.
                    MatchFragment.showMatchFound(
                            this.fragment,
                            chat.getChat_id(),
                            (boolean) hashMap.get("initiator"),
                            partnerUser
                    );
                }
            } else if (hashMap == null && MatchFragment.getCurrentMatchDocIdOf(this.fragment) != null) {
                // No document data while a match doc id is still held resets the fragment to idle.
                MatchFragment.resetMatchState(this.fragment);
                MatchFragment.showMatchIdle(this.fragment);
            }
        }
    }
}
