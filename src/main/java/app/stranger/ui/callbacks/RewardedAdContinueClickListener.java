/*
 * Sends a debounced continue tap on the rewarded-ad screen to
 * WatchRewardedAdActivity.onContinueClick. The constructor keeps only the activity and never
 * stores the binding argument it receives.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.WatchRewardedAdActivity;
import com.raldera.stranger.activity.WatchRewardedAdActivity_ViewBinding;

public class RewardedAdContinueClickListener extends DebouncingOnClickListener {
    final public WatchRewardedAdActivity activity;

    public RewardedAdContinueClickListener(WatchRewardedAdActivity_ViewBinding binding, WatchRewardedAdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onContinueClick();
    }
}
