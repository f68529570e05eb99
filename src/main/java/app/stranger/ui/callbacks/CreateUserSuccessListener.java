package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

import app.stranger.constants.AppPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

/**
 * The new users document is written: its id becomes the user's uid and USER_INTERNAL_ID, then the
 * main screen opens.
 */
public class CreateUserSuccessListener implements OnSuccessListener {
    public final PermissionActivity activity;

    public CreateUserSuccessListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        String uid = ((DocumentReference) o).getId();
        activity.user.setUid(uid);
        AppPreferences.getInstance(activity).putString("USER_INTERNAL_ID", uid);
        activity.dismissProgress();
        activity.openMainActivity();
    }
}
