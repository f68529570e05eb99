/*
 * Hides the launcher's progress dialog when the task it is attached to fails. The exception is
 * neither logged nor shown, and no retry or navigation follows.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.LauncherActivity;

import com.google.android.gms.tasks.OnFailureListener;

public class LauncherFailureListener implements OnFailureListener {
    public final LauncherActivity activity;

    public LauncherFailureListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        this.activity.dismissProgress();
    }
}
