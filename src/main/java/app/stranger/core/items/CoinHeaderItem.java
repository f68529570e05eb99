package app.stranger.core.items;

/**
 * The "watch an ad for coins" header of the video matches list; rewardedAdsLeft is how many rewarded
 * ads are left today.
 */
public class CoinHeaderItem {
    public long rewardedAdsLeft;

    public void setRewardedAdsLeft(long rewardedAdsLeft) {
        this.rewardedAdsLeft = rewardedAdsLeft;
    }
}
