/*
 * Replaces MainActivity's current user with one built from a fetched document, then refreshes the
 * coin display.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import app.stranger.constants.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Takes the freshly read user document as the current user and shows its coins.
 */
public class UserProfileListener implements OnSuccessListener {
    public final MainActivity activity;

    public UserProfileListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        // A null snapshot or one without data, as for a missing document, leaves the current user
        // and coins as they were.
        if (snapshot != null && snapshot.getData() != null) {
            MainActivity.assignCurrentUser(activity, AppUtils.createUser(snapshot.getId(), snapshot.getData()));
            MainActivity.refreshCoinsOf(activity);
        }
    }
}
