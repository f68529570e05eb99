/*
 * Reacts to the rewarded ad's display events for WatchRewardedAdActivity, reaching the activity
 * through the load callback that created it. An earned reward is stored on the activity before
 * coins are persisted. On close, the earned coins are shown if a reward was stored; otherwise the
 * activity finishes, as it also does when the ad fails to show.
 */
package app.stranger.ui.callbacks;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.raldera.stranger.activity.WatchRewardedAdActivity;

public class RewardedAdCallback extends com.google.android.gms.ads.rewarded.RewardedAdCallback {
    final public RewardedAdLoadCallback owner;

    public RewardedAdCallback(RewardedAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        WatchRewardedAdActivity.setRewardedItem(this.owner.activity, rewardItem);
        WatchRewardedAdActivity.persistCoins(this.owner.activity);
    }

    @Override
    public void onRewardedAdFailedToShow(int rewardedAdError) {
        this.owner.activity.finish();
    }

    @Override
    public void onRewardedAdClosed() {
        if (WatchRewardedAdActivity.getRewardedItem(owner.activity) != null) {
            WatchRewardedAdActivity.showEarnedCoins(owner.activity);
        } else {
            owner.activity.finish();
        }
    }
}
