/*
 * Relays the image-source choice on the profile picture screen to ProfilePictureActivity's
 * instance methods openCameraPicker and openGalleryPicker. Unlike the edit-profile picker
 * listener, it calls the activity directly rather than static launchers.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.ImagePickerActivity;
import com.raldera.stranger.activity.ProfilePictureActivity;

public class ProfileImagePickerListener implements ImagePickerActivity.ImageSourceListener {

    final public ProfilePictureActivity activity;

    public ProfileImagePickerListener(ProfilePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        activity.openCameraPicker();
    }

    @Override
    public void onGallerySelected() {
        activity.openGalleryPicker();
    }
}
