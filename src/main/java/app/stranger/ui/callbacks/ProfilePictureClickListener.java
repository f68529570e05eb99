package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.activity.MessageActivity_ViewBinding;

public class ProfilePictureClickListener extends b_2 {
    final public MessageActivity activity;

    public ProfilePictureClickListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onProfilePictureClick();
    }
}
