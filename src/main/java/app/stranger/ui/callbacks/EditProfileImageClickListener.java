package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.activity.EditProfileActivity_ViewBinding;

public class EditProfileImageClickListener extends b_2 {
    final public EditProfileActivity activity;

    public EditProfileImageClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onProfileImageClick();
    }
}
