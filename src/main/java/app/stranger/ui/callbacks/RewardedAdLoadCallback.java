package app.stranger.ui.callbacks;

import android.widget.Toast;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.WatchRewardedAdActivity;

import d.f.b.b.a.h.b_2;
import d.f.b.b.a.h.d_2;

public class RewardedAdLoadCallback extends d_2 {
    public final WatchRewardedAdActivity activity;

    public RewardedAdLoadCallback(WatchRewardedAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        Toast.makeText(activity, activity.getString(R.string.problemOccurredWhileLoadingRewardAdVideo), Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void a() {
        activity.dismissProgress();

        b_2 rewardedAd = WatchRewardedAdActivity.getRewardedAd(activity);
        rewardedAd.a.a(activity, new RewardedAdCallback(RewardedAdLoadCallback.this));
    }
}
