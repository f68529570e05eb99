/*
 * Success listener for the download URL request started by ProfilePhotoUploader; it stores the URL
 * string as the fragment user's purl and refreshes the profile, without reloading the activity.
 */
package app.fragmentcallbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfilePhotoUploaded implements OnSuccessListener {

    public final ProfilePhotoUploader uploader;

    public ProfilePhotoUploaded(ProfilePhotoUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(Object o) {
        Uri uri = (Uri) o;
        ProfileFragment.userOf(this.uploader.fragment).setPurl(uri.toString());
        ProfileFragment.refreshProfile(this.uploader.fragment, false);
    }
}
