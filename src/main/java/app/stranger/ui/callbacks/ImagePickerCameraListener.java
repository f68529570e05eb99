/*
 * Runs launch() once every requested permission is granted and cancels the picker otherwise;
 * ImagePickerGalleryListener reuses this check and swaps launch() for a gallery request.
 */
package app.stranger.ui.callbacks;

import android.content.Intent;
import android.provider.MediaStore;

import com.raldera.stranger.activity.ImagePickerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * With the permissions granted, the camera writes a new file that onActivityResult (request 0) crops;
 * otherwise the picker cancels.
 */
public class ImagePickerCameraListener implements MultiplePermissionsListener {
    final public ImagePickerActivity activity;

    public ImagePickerCameraListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            launch();
        } else {
            activity.cancelAndFinish();
        }
    }

    public void launch() {
        // The name goes into the static field before the camera starts, so the result handler can
        // find the file; the current time in milliseconds makes each capture's name new.
        ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT has the camera app write the full image to this Uri rather than return only
        // a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                ImagePickerActivity.resolveCameraUri(activity, ImagePickerActivity.cameraFileName));
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
