/*
 * Click handler on the user profile dialog that opens a ProfileImageViewDialogFragment for the
 * shown user's image. It passes purl under profile_image_uri and shows the dialog through the
 * fragment's stored fragment manager with tag PROFILE_VIEW_FRAGMENT.
 */
package app.fragmentcallbacks;

import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.ProfileImageViewDialogFragment;
import com.raldera.stranger.fragment.UserProfileDetailDialogFragment;
import com.raldera.stranger.fragment.UserProfileDetailDialogFragment_ViewBinding;

public class ProfileImageClickListener extends DebouncingOnClickListener {

    public final UserProfileDetailDialogFragment fragment;

    public ProfileImageClickListener(UserProfileDetailDialogFragment_ViewBinding binding, UserProfileDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // With no purl the click does nothing, so the viewer never opens without an image to show.
        if (fragment.user.getPurl() != null) {
            ProfileImageViewDialogFragment dialogFragment = new ProfileImageViewDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("profile_image_uri", fragment.user.getPurl());
            dialogFragment.setArguments(args);
            dialogFragment.show(fragment.fragmentManagerRef.get()
                    , "PROFILE_VIEW_FRAGMENT");
        }
    }
}
