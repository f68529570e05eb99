/*
 * Routes a tap to EnterBioActivity.onContinueClick, the same handler the continue action uses.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.EnterBioActivity;
import com.raldera.stranger.activity.EnterBioActivity_ViewBinding;

public class EnterBioSkipClickListener extends DebouncingOnClickListener {
    final public EnterBioActivity activity;

    public EnterBioSkipClickListener(EnterBioActivity_ViewBinding binding, EnterBioActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only the first of several quick taps reaches here, filtered by DebouncingOnClickListener.
     */
    @Override
    public void doClick(View view) {
        activity.onContinueClick();
    }
}
