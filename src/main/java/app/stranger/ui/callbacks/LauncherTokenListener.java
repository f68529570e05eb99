/*
 * Saves the Firebase instance ID token from a successful task into app preferences under
 * FIREBASE_TOKEN and commits it straight away.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.LauncherActivity;

import app.stranger.constants.AppPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class LauncherTokenListener implements OnSuccessListener {
    public final LauncherActivity activity;

    public LauncherTokenListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        // The raw listener receives an Object, so a result that is not an InstanceIdResult throws
        // ClassCastException here.
        String firebaseToken = ((InstanceIdResult)o).getToken();
        preferences.editor.putString("FIREBASE_TOKEN", firebaseToken);
        preferences.editor.commit();
    }
}
