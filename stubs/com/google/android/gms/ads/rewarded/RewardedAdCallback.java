/* Stand-in for the rewarded-ad callback (com.google.android.gms.ads.rewarded.RewardedAdCallback). */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /** The user earned the reward. */
    public abstract void onUserEarnedReward(RewardItem rewardItem);

    /** The ad failed to show, with the error code. */
    public void onRewardedAdFailedToShow(int errorCode) {
    }

    /** The ad was closed. */
    public void onRewardedAdClosed() {
    }
}
