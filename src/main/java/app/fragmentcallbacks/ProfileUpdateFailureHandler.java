package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ProfileFragment;

public class ProfileUpdateFailureHandler implements d.f.b.b.k.e_2 {

    public final ProfileFragment fragment;

    public ProfileUpdateFailureHandler(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads and then refreshes with false. ProfileUpdateFailure only reloads.
     */
    @Override
    public void a(Exception e) {
        ProfileFragment.reloadActivity(this.fragment);
        ProfileFragment.refreshProfile(this.fragment, false);
    }
}
