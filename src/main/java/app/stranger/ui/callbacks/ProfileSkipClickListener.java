/*
 * Routes a tap to ProfilePictureActivity.onContinueClick, the same handler the continue action
 * uses.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.ProfilePictureActivity;
import com.raldera.stranger.activity.ProfilePictureActivity_ViewBinding;

public class ProfileSkipClickListener extends DebouncingOnClickListener {
    final public ProfilePictureActivity activity;

    public ProfileSkipClickListener(ProfilePictureActivity_ViewBinding binding, ProfilePictureActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only the first of several quick taps arrives here, so onContinueClick does not run twice.
     */
    @Override
    public void doClick(View view) {
        activity.onContinueClick();
    }
}
