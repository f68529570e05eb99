package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The picture did not upload; the user is dropped so that Continue tries again.
 */
public class UploadFailureListener implements OnFailureListener {
    public final PermissionActivity activity;

    public UploadFailureListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.user = null;
        activity.dismissProgress();
    }
}
