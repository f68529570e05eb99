package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.ProfilePictureActivity;
import com.raldera.stranger.activity.ProfilePictureActivity_ViewBinding;

public class ProfileImageClickListener extends b_2 {
    final public ProfilePictureActivity activity;

    public ProfileImageClickListener(ProfilePictureActivity_ViewBinding binding, ProfilePictureActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        this.activity.onProfileImageClick();
    }
}
