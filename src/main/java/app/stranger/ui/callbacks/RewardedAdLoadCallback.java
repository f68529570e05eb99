/*
 * Handles loading of the rewarded ad. On failure it shows a long toast and finishes
 * WatchRewardedAdActivity. On success it hides the progress dialog and shows the ad with a
 * RewardedAdCallback, which keeps this object as its owner for access to the activity.
 */
package app.stranger.ui.callbacks;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.WatchRewardedAdActivity;

public class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final WatchRewardedAdActivity activity;

    public RewardedAdLoadCallback(WatchRewardedAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // errorCode is ignored, so every load failure gets the same message.
        Toast.makeText(activity, activity.getString(R.string.problemOccurredWhileLoadingRewardAdVideo), Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onRewardedAdLoaded() {
        activity.dismissProgress();

        RewardedAd rewardedAd = WatchRewardedAdActivity.getRewardedAd(activity);
        rewardedAd.impl.show(activity, new RewardedAdCallback(RewardedAdLoadCallback.this));
    }
}
