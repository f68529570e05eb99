package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.ProfilePictureActivity;
import com.raldera.stranger.activity.ProfilePictureActivity_ViewBinding;

public class ProfileContinueTapListener extends b_2 {
    final public ProfilePictureActivity activity;

    public ProfileContinueTapListener(ProfilePictureActivity_ViewBinding binding, ProfilePictureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onContinueClick();
    }
}
