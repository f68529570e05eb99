package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.LauncherActivity;

import app.stranger.constants.AppPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import d.f.d.i.Q;

public class LauncherTokenListener implements OnSuccessListener {
    public final LauncherActivity activity;

    public LauncherTokenListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        String firebaseToken = ((Q)o).a();
        preferences.editor.putString("FIREBASE_TOKEN", firebaseToken);
        preferences.editor.commit();
    }
}
