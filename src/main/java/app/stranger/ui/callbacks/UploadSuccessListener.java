package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The profile picture is uploaded: its download URL becomes purl and the users document is created.
 */
public class UploadSuccessListener implements OnSuccessListener {
    public final PermissionActivity activity;

    public UploadSuccessListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        d.f.d.o.J.a_2 taskSnapshot = (d.f.d.o.J.a_2) o;
        taskSnapshot.a().a()
                .addOnSuccessListener((OnSuccessListener) uri -> {
                    activity.user.setPurl(uri.toString());
                    activity.createUser();
                })
                .addOnFailureListener(new UploadFailureListener(activity));
    }
}
