package app.stranger.ui.callbacks;

import android.content.Intent;
import android.provider.MediaStore;

import com.raldera.stranger.activity.ImagePickerActivity;

/**
 * With the permissions granted, the gallery is asked for an image that onActivityResult (request 1)
 * crops; otherwise the picker cancels.
 */
public class ImagePickerGalleryListener extends ImagePickerCameraListener {

    public ImagePickerGalleryListener(ImagePickerActivity activity) {
        super(activity);
    }

    @Override
    public void launch() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
