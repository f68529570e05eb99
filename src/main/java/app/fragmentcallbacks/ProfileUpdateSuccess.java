package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ProfileFragment;

public class ProfileUpdateSuccess implements d.f.b.b.k.f_2 {

    public final ProfileFragment fragment;

    public ProfileUpdateSuccess(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads the activity; ProfileUpdateFailure does the same, so both outcomes end in a reload.
     */
    @Override
    public void a(Object o) {
        ProfileFragment.reloadActivity(this.fragment);
    }
}
