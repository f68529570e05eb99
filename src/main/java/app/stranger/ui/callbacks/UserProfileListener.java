package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import app.stranger.constants.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import d.f.d.g.i_2;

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
        i_2 snapshot = (i_2) o;
        if (snapshot != null && snapshot.b() != null) {
            MainActivity.assignCurrentUser(activity, AppUtils.createUser(snapshot.c(), snapshot.b()));
            MainActivity.refreshCoinsOf(activity);
        }
    }
}
