/*
 * Turns updates of the current match document into changes in MatchFragment. A matched document
 * with participant details clears the search state, builds a User per participant and updates the
 * coin count. It then either opens the chat screen or shows the match in place, depending on
 * matchType. A document with no data while a match doc id is still set resets the state and shows
 * the idle view; anything else is ignored.
 */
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

    public final int matchType;
    public final MatchFragment fragment;

    public MatchResultHandler(MatchFragment fragment, int matchType) {
        this.fragment = fragment;
        this.matchType = matchType;
    }

    @Override
    public void onEvent(Object o, FirebaseFirestoreException e) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        if (snapshot != null) {
            Map<String, Object> matchData = snapshot.getData();
            // A missing status makes the Long unboxing throw. A match needs status equal to
            // MATCH_STATUS_MATCHED and a p_details list.
            if (matchData != null && ((Long) matchData.get("status")).intValue() == DefaultValues.MATCH_STATUS_MATCHED.intValue() && matchData.get("p_details") != null) {
                MatchFragment.resetMatchState(this.fragment);
                // Marks the match cancelled through MatchFragment; MatchRetryRunnable sends its
                // second request only while isMatchCancelled returns false.
                MatchFragment.setMatchCancelled(this.fragment, true);
                List<User> userList = new ArrayList<>();
                User partnerUser = null;
                Long currentUserCoins = null;
                User user;
                // Each participant map becomes a User, and every field is cast directly, so a
                // value of another type, such as an age stored as a double, throws
                // ClassCastException.
                for (Map participant : (List<Map>) matchData.get("p_details")) {
                    String uid = (String) participant.get("uid");
                    userList.add(user = new User(
                            uid,
                            (String) participant.get("cuid"),
                            (String) participant.get("name"),
                            (String) participant.get("bio"),
                            (Long) participant.get("age"),
                            (String) participant.get("purl"),
                            (String) participant.get("edu"),
                            (String) participant.get("job"),
                            (String) participant.get("company")
                    ));
                    user.setGender((Long) participant.get("gender"));
                    user.setPreview((String) participant.get("preview"));
                    // The entry whose uid differs from the current user becomes the partner; the
                    // current user's own entry supplies only coins. With several other
                    // participants the last one wins, and if the current user is absent null is
                    // passed to updateCoins.
                    if (!MatchFragment.getCurrentUser(this.fragment).getUid().equals(uid)) {
                        partnerUser = user;
                    } else {
                        currentUserCoins = (Long) participant.get("coins");
                    }
                }
                ((MainActivity) MatchFragment.getActivityRef(this.fragment).get()).updateCoins(currentUserCoins);
                Chat chat = new Chat((String) matchData.get("chat_id"), userList);
                // MATCH_TYPE_TEXT opens the chat screen directly, with request code 34566. Other types
                // show the match inside the fragment.
                if (this.matchType == DefaultValues.MATCH_TYPE_TEXT.intValue()) {
                    ((MainActivity) MatchFragment.getActivityRef(this.fragment).get()).skipNextOnlineUpdate();
                    Intent intent = new Intent((Context) MatchFragment.getActivityRef(this.fragment).get(), MessageActivity.class);
                    intent.putExtra("chat", chat);
                    intent.putExtra("coins", MatchFragment.getCurrentUser(this.fragment).getCoins());
                    this.fragment.startActivityForResult(intent, 34566);
                } else {
                    ((MainActivity) MatchFragment.getActivityRef(this.fragment).get()).skipNextOnlineUpdate();
                    MatchFragment.pushOnlineStatus(fragment, 3);
                    MatchFragment.showMatchFound(
                            this.fragment,
                            chat.getChat_id(),
                            (boolean) matchData.get("initiator"),
                            partnerUser
                    );
                }
            } else if (matchData == null && MatchFragment.getCurrentMatchDocIdOf(this.fragment) != null) {
                MatchFragment.resetMatchState(this.fragment);
                MatchFragment.showMatchIdle(this.fragment);
            }
        }
    }
}
