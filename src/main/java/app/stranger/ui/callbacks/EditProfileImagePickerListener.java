/*
 * Answers the image-source choice on the edit-profile screen by passing the held activity to
 * EditProfileActivity's static camera or gallery launcher. The listener keeps no other state.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.activity.ImagePickerActivity;

public class EditProfileImagePickerListener implements ImagePickerActivity.ImageSourceListener {

    final public EditProfileActivity activity;

    public EditProfileImagePickerListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        EditProfileActivity.launchCameraPicker(activity);
    }

    @Override
    public void onGallerySelected() {
        EditProfileActivity.launchGalleryPicker(activity);
    }
}
