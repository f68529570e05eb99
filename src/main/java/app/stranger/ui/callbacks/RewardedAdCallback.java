package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.WatchRewardedAdActivity;

import d.f.b.b.a.h.a_2;
import d.f.b.b.a.h.c_2;

public class RewardedAdCallback extends c_2 {
    final public RewardedAdLoadCallback owner;

    public RewardedAdCallback(RewardedAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(a_2 rewardItem) {
        WatchRewardedAdActivity.setRewardedItem(this.owner.activity, rewardItem);
        WatchRewardedAdActivity.persistCoins(this.owner.activity);
    }

    @Override
    public void a(int rewardedAdError) {
        this.owner.activity.finish();
    }

    @Override
    public void a() {
        if (WatchRewardedAdActivity.getRewardedItem(owner.activity) != null) {
            WatchRewardedAdActivity.showEarnedCoins(owner.activity);
        } else {
            owner.activity.finish();
        }
    }
}
