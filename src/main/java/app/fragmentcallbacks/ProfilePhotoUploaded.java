package app.fragmentcallbacks;

import android.net.Uri;

import com.raldera.stranger.fragment.ProfileFragment;

public class ProfilePhotoUploaded implements d.f.b.b.k.f_2 {

    public final ProfilePhotoUploader uploader;

    public ProfilePhotoUploaded(ProfilePhotoUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void a(Object o) {
        // The result must be a Uri. Its string form becomes the user's purl before the profile is
        // refreshed.
        Uri uri = (Uri) o;
        ProfileFragment.userOf(this.uploader.fragment).setPurl(uri.toString());
        ProfileFragment.refreshProfile(this.uploader.fragment, false);
    }
}
