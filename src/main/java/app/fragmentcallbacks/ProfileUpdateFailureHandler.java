/*
 * Failure listener that reloads the activity and then refreshes the profile with false, in that
 * order, through ProfileFragment's static helpers.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfileUpdateFailureHandler implements OnFailureListener {

    public final ProfileFragment fragment;

    public ProfileUpdateFailureHandler(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        ProfileFragment.reloadActivity(this.fragment);
        ProfileFragment.refreshProfile(this.fragment, false);
    }
}
