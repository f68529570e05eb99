package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.WatchRewardedAdActivity;
import com.raldera.stranger.activity.WatchRewardedAdActivity_ViewBinding;

public class RewardedAdContinueClickListener extends b_2 {
    final public WatchRewardedAdActivity activity;

    public RewardedAdContinueClickListener(WatchRewardedAdActivity_ViewBinding binding, WatchRewardedAdActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        this.activity.onContinueClick();
    }
}
