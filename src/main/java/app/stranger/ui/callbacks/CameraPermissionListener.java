/*
 * Marks the camera as allowed on the permission screen once Dexter reports every requested
 * permission granted; MicrophonePermissionListener reuses this flow and overrides granted().
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.PermissionActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class CameraPermissionListener implements MultiplePermissionsListener {
    final public PermissionActivity activity;

    public CameraPermissionListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Any denial changes nothing, so the icon stays inactive and cameraGranted keeps its old
        // value.
        if (report.areAllPermissionsGranted()) {
            granted();
        }
    }

    // Ticks the permission on the screen.
    public void granted() {
        activity.ivCameraPermission.setImageResource(R.drawable.ic_permission_active);
        activity.cameraGranted = true;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Lets Dexter go on to the system prompt instead of showing a rationale of its own.
        token.continuePermissionRequest();
    }
}
