/*
 * Routes a tap to EditProfileActivity.onProfileImageClick, keeping only the activity.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.activity.EditProfileActivity_ViewBinding;

public class EditProfileImagePlusClickListener extends DebouncingOnClickListener {
    final public EditProfileActivity activity;

    public EditProfileImagePlusClickListener(EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The debouncing base class passes on only the first of several quick taps, so the handler
     * does not start twice.
     */
    @Override
    public void doClick(View view) {
        activity.onProfileImageClick();
    }
}
