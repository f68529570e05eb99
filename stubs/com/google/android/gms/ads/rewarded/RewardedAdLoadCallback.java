/* Stand-in for the rewarded-ad load callback (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback). */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    /** The ad loaded. */
    public void onRewardedAdLoaded() {
    }

    /** The ad failed to load, with the error code. */
    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
