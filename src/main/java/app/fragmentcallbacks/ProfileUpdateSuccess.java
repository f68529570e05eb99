/*
 * Success listener that ignores the task result and only calls ProfileFragment.reloadActivity, the
 * same single action ProfileUpdateFailure takes on failure.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ProfileFragment;

public class ProfileUpdateSuccess implements OnSuccessListener {

    public final ProfileFragment fragment;

    public ProfileUpdateSuccess(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        ProfileFragment.reloadActivity(this.fragment);
    }
}
