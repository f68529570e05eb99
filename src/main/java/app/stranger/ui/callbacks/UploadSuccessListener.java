package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

import d.f.b.b.k.f_2;

/**
 * The profile picture is uploaded: its download URL becomes purl and the users document is created.
 */
public class UploadSuccessListener implements f_2 {
    public final PermissionActivity activity;

    public UploadSuccessListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        d.f.d.o.J.a_2 taskSnapshot = (d.f.d.o.J.a_2) o;
        taskSnapshot.a().a()
                .a((f_2) uri -> {
                    activity.user.setPurl(uri.toString());
                    activity.createUser();
                })
                .a(new UploadFailureListener(activity));
    }
}
