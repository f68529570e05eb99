/*
 * Handles the Dexter result of the profile picture permission request. A full grant launches the
 * image picker, and a permanent denial asks the activity to show its permission dialog.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.ProfilePictureActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ProfilePermissionsListener implements MultiplePermissionsListener {
    final public ProfilePictureActivity activity;

    public ProfilePermissionsListener(ProfilePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            this.activity.launchImagePicker();
        }

        // This is an independent check, not an else branch. A denial that is not permanent
        // triggers nothing, which leaves the screen as it was.
        if (report.isAnyPermissionPermanentlyDenied()) {
            this.activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request continues to the system prompt without any rationale being shown.
        token.continuePermissionRequest();
    }
}
