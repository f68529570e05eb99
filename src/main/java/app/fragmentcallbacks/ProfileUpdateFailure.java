package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ProfileFragment;

public class ProfileUpdateFailure implements d.f.b.b.k.e_2 {

    public final ProfileFragment fragment;

    public ProfileUpdateFailure(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads the activity, the same step ProfileUpdateSuccess takes on success.
     */
    @Override
    public void a(Exception e) {
        ProfileFragment.reloadActivity(this.fragment);
    }
}
