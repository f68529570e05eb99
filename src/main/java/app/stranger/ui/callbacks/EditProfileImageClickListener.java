/*
 * Forwards a tap on the edit-profile image to EditProfileActivity.onProfileImageClick.
 * ButterKnife's DebouncingOnClickListener calls doClick and drops repeat taps that come before it
 * re-enables itself.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.activity.EditProfileActivity_ViewBinding;

public class EditProfileImageClickListener extends DebouncingOnClickListener {
    final public EditProfileActivity activity;

    /**
     * The binding argument is never stored; only the activity is kept.
     */
    public EditProfileImageClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onProfileImageClick();
    }
}
