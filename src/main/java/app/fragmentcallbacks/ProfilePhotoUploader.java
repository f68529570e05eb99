/*
 * Second step of a profile photo upload: after the storage upload succeeds it asks the uploaded
 * file's reference for its download URL. ProfilePhotoUploaded then stores that URL, or
 * ProfilePhotoUploadFailure handles the error.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfilePhotoUploader implements OnSuccessListener {

    public final ProfileFragment fragment;


    public ProfilePhotoUploader(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) o;
        taskSnapshot.getStorage().getDownloadUrl()
                .addOnSuccessListener(new ProfilePhotoUploaded(this))
                .addOnFailureListener(new ProfilePhotoUploadFailure(this));
    }
}
