/*
 * Failure listener for fetching the uploaded profile photo's download URL; it reloads the activity
 * and refreshes the profile with false, leaving the user's purl unchanged.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfilePhotoUploadFailure implements OnFailureListener {

    public final ProfilePhotoUploader uploader;

    public ProfilePhotoUploadFailure(ProfilePhotoUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onFailure(Exception e) {
        ProfileFragment.reloadActivity(this.uploader.fragment);
        ProfileFragment.refreshProfile(this.uploader.fragment, false);
    }
}
