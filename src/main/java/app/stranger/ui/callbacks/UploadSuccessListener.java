/*
 * After the picture upload, asks Storage for the file's download URL, stores it on the pending
 * user and creates the user; a failed lookup goes to UploadFailureListener.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PermissionActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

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
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) o;
        taskSnapshot.getStorage().getDownloadUrl()
                .addOnSuccessListener((OnSuccessListener) uri -> {
                    // purl is set first so it is already on the user when createUser runs.
                    activity.user.setPurl(uri.toString());
                    activity.createUser();
                })
                .addOnFailureListener(new UploadFailureListener(activity));
    }
}
