/*
 * Same permission flow as CameraPermissionListener, but a full grant ticks the microphone icon and
 * sets microphoneGranted instead of the camera fields.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.PermissionActivity;

public class MicrophonePermissionListener extends CameraPermissionListener {

    public MicrophonePermissionListener(PermissionActivity activity) {
        super(activity);
    }

    @Override
    public void granted() {
        activity.ivMicrophonePermission.setImageResource(R.drawable.ic_permission_active);
        activity.microphoneGranted = true;
    }
}
