package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfilePhotoUploader implements OnSuccessListener {

    public final ProfileFragment fragment;


    public ProfilePhotoUploader(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        d.f.d.o.J.a_2 taskSnapshot = (d.f.d.o.J.a_2) o;
        // Chains a second task from the upload result. Its success goes to ProfilePhotoUploaded
        // and its failure to ProfilePhotoUploadFailure.
        taskSnapshot.a().a()
                .addOnSuccessListener(new ProfilePhotoUploaded(this))
                .addOnFailureListener(new ProfilePhotoUploadFailure(this));
    }
}
