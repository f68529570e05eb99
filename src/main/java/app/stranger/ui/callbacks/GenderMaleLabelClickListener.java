/*
 * Routes a tap to GenderSelectActivity.onMaleClick; GenderFemaleLabelClickListener does the same
 * with onFemaleClick.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.GenderSelectActivity;
import com.raldera.stranger.activity.GenderSelectActivity_ViewBinding;

public class GenderMaleLabelClickListener extends DebouncingOnClickListener {
    final public GenderSelectActivity activity;

    public GenderMaleLabelClickListener(GenderSelectActivity_ViewBinding binding, GenderSelectActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The ButterKnife base class filters rapid repeat taps, so onMaleClick runs once per burst.
     */
    @Override
    public void doClick(View view) {
        activity.onMaleClick();
    }
}
