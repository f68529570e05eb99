/*
 * Routes a tap to GenderSelectActivity.onFemaleClick; GenderMaleLabelClickListener does the same
 * with onMaleClick.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.GenderSelectActivity;
import com.raldera.stranger.activity.GenderSelectActivity_ViewBinding;

public class GenderFemaleLabelClickListener extends DebouncingOnClickListener {
    final public GenderSelectActivity activity;

    public GenderFemaleLabelClickListener(GenderSelectActivity_ViewBinding binding, GenderSelectActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The ButterKnife base class filters rapid repeat taps, so onFemaleClick runs once per burst.
     */
    @Override
    public void doClick(View view) {
        activity.onFemaleClick();
    }
}
