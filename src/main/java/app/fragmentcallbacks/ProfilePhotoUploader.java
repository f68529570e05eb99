package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ProfileFragment;

public class ProfilePhotoUploader implements d.f.b.b.k.f_2 {

    public final ProfileFragment fragment;


    public ProfilePhotoUploader(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        d.f.d.o.J.a_2 taskSnapshot = (d.f.d.o.J.a_2) o;
        // Chains a second task from the upload result. Its success goes to ProfilePhotoUploaded
        // and its failure to ProfilePhotoUploadFailure.
        taskSnapshot.a().a()
                .a(new ProfilePhotoUploaded(this))
                .a(new ProfilePhotoUploadFailure(this));
    }
}
