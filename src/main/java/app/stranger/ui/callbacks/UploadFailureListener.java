package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

import d.f.b.b.k.e_2;

/**
 * The picture did not upload; the user is dropped so that Continue tries again.
 */
public class UploadFailureListener implements e_2 {
    public final PermissionActivity activity;

    public UploadFailureListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        activity.user = null;
        activity.dismissProgress();
    }
}
