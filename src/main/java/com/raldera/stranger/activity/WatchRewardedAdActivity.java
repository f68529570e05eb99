/*
 * A full-screen activity that loads a rewarded ad, shows the coins it grants and returns that
 * amount to the caller. onCreate reads the user's internal id from preferences and starts loading
 * the ad with rewardedAdCallback. The static helpers expose rewardedAd and rewardedItem, and let
 * code outside the instance show the amount or persist it. saveCoinsToServer adds the amount to
 * the user's coins in Firestore. onContinueClick returns the amount as the "earned_coins" extra
 * and then clears the item. rewardedItem must be set before showEarnedCoins, saveCoinsToServer or
 * onContinueClick runs.
 */
package com.raldera.stranger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.SessionActivity;
import app.stranger.constants.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.stranger.ui.callbacks.RewardedAdLoadCallback;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class WatchRewardedAdActivity extends SessionActivity {
    public ConstraintLayout llRewardedCoinsContainer;
    public TextView tvCoins;

    public RewardedAd rewardedAd;
    public RewardItem rewardedItem;
    public String userId;

    public static void showEarnedCoins(WatchRewardedAdActivity activity) {
        activity.llRewardedCoinsContainer.setVisibility(View.VISIBLE);
        // Makes the coins container visible and fills it with the amount of the current reward.
        activity.tvCoins.setText(activity.getString(R.string.numberOfCoins, activity.rewardedItem.getAmount()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_watch_rewarded_ad);
        ButterKnife.bind(this);
        // This is null if no id was ever stored. saveCoinsToServer uses it as the Firestore
        // document id.
        userId = AppPreferences.getInstance(this).preferences.getString("USER_INTERNAL_ID", null);
        setupToolbar();
        rewardedAd = new RewardedAd(this, "ca-app-pub-0000000000000000/0000000000");
        rewardedAd.loadAd(new AdRequest.Builder().build(), rewardedAdCallback);
    }

    public static RewardItem getRewardedItem(WatchRewardedAdActivity activity) {
        return activity.rewardedItem;
    }

    /**
     * Returns the item it stored, so a caller can assign it and use it in the same expression.
     */
    public static RewardItem setRewardedItem(WatchRewardedAdActivity activity, RewardItem rewardItem) {
        activity.rewardedItem = rewardItem;
        return rewardItem;
    }

    public static void persistCoins(WatchRewardedAdActivity activity) {
        activity.saveCoinsToServer();
    }

    public static RewardedAd getRewardedAd(WatchRewardedAdActivity activity) {
        return activity.rewardedAd;
    }

    public void onContinueClick(){
        Intent data = new Intent();
        // This reads the amount from rewardedItem, so a reward must already be set when the button
        // is tapped.
        data.putExtra("earned_coins", rewardedItem.getAmount());
        // Result code the caller checks to pick up the earned coins
        setResult(26732, data);
        // The item is cleared once its amount is in the result Intent.
        rewardedItem = null;
        finish();
    }

    /**
     * Field initialisers run before onCreate, so the callback already exists when loadAd receives
     * it.
     */
    public RewardedAdLoadCallback rewardedAdCallback = new RewardedAdLoadCallback(this);

    public final void saveCoinsToServer(){
        // FieldValue.increment adds the amount on the server, so concurrent increments are not
        // lost. update fails if the user's document does not exist.
        FirebaseFirestore.getInstance().collection("users").document(userId).update("coins", FieldValue.increment(rewardedItem.getAmount()));
    }
}
