package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.LauncherActivity;

import d.f.b.b.k.e_2;

public class LauncherFailureListener implements e_2 {
    public final LauncherActivity activity;

    public LauncherFailureListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        this.activity.dismissProgress();
    }
}
