package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.activity.EditProfileActivity_ViewBinding;

public class EditProfileImageTapListener extends b_2 {
    final public EditProfileActivity activity;

    public EditProfileImageTapListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onProfileImageClick();
    }
}
