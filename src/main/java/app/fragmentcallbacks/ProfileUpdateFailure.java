/*
 * Failure listener that only calls ProfileFragment.reloadActivity; unlike
 * ProfileUpdateFailureHandler it does not refresh the profile afterwards.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfileUpdateFailure implements OnFailureListener {

    public final ProfileFragment fragment;

    public ProfileUpdateFailure(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        ProfileFragment.reloadActivity(this.fragment);
    }
}
