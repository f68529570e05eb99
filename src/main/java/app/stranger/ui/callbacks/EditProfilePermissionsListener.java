/*
 * Handles the Dexter result of the edit-profile permission request. A full grant opens the
 * image-source dialog, and a permanent denial shows the denied dialog, both through static
 * EditProfileActivity helpers.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.EditProfileActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class EditProfilePermissionsListener implements MultiplePermissionsListener {
    final public EditProfileActivity activity;

    public EditProfilePermissionsListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            EditProfileActivity.openImageSourceDialog(this.activity);
        }

        // This is a separate check, not an else branch. If permissions are denied but none
        // permanently, neither dialog appears.
        if (report.isAnyPermissionPermanentlyDenied()) {
            EditProfileActivity.showPermissionDeniedDialog(this.activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight to the system prompt without showing any rationale first.
        token.continuePermissionRequest();
    }
}
