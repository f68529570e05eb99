/* Stand-in for the rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd): loads without network; showing it grants the ad unit's reward. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    // Coins every rewarded ad grants.
    static final int REWARD_AMOUNT = 10;

    public final Impl impl;

    public RewardedAd(Context context, String adUnitId) {
        this.impl = new Impl(context, adUnitId);
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        impl.loadAd(request.networkExtras, callback);
    }

    /* The internal ad whose showing the app reaches directly. */
    public static class Impl {
        final Context context;
        final String adUnitId;
        private boolean loaded;
        private boolean shown;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        Impl(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Loads an ad for the request's extras; the callback is told on the main looper. */
        public void loadAd(Bundle requestExtras, RewardedAdLoadCallback callback) {
            mainHandler.post(() -> {
                loaded = true;
                callback.onRewardedAdLoaded();
            });
        }

        /** Shows the ad once: the reward, then the close, arrive on the main looper. */
        public void show(Activity activity, RewardedAdCallback callback) {
            if (shown) {
                callback.onRewardedAdFailedToShow(1);
                return;
            }
            if (!loaded) {
                callback.onRewardedAdFailedToShow(2);
                return;
            }
            shown = true;
            Reward reward = new Reward(REWARD_AMOUNT);
            mainHandler.post(() -> {
                callback.onUserEarnedReward(reward);
                callback.onRewardedAdClosed();
            });
        }
    }

    /* The reward item handed to the callback. */
    static class Reward implements RewardItem {
        private final int amount;

        Reward(int amount) {
            this.amount = amount;
        }

        @Override
        public int getAmount() {
            return amount;
        }
    }
}
