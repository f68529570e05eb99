/*
 * Shows a dialog that the user cannot cancel, asking them to buy coins, with its title,
 * explanation and price chosen by the "match_type" argument and two values from Firebase Remote
 * Config. onAttach must run first: it stores weak references to the host activity and to the
 * target fragment as a PurchaseListener. The buy button starts PurchaseCoinActivity for a result.
 * onActivityResult then reports either a cancellation or the bought coin count back through those
 * references, and closes the dialog.
 */
package com.raldera.stranger.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity;

import app.stranger.constants.DefaultValues;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;

public class PurchaseCoinDialogFragment extends DialogFragment {

    public TextView tvBuyCoinTitle;
    public TextView tvBuyCoinExp;

    /**
     * Both are set in onAttach(Context), so get() may return null once the host is gone.
     */
    public WeakReference<PurchaseListener> listenerRef;
    public WeakReference<Activity> activityRef;
    /**
     * Read from the "match_type" and "coins" arguments in onCreateView; getLong gives 0 for a
     * missing key, and coins is forwarded unchanged to the purchase screen.
     */
    public long matchType;
    public long coins;
    /**
     * Prices read from Remote Config each time the view is created, so a changed config only shows
     * on the next creation.
     */
    public long minCoinForText;
    public long minCoinForVideo;

    /**
     * Implemented by the target fragment, because onAttach casts mTarget to this type.
     */
    public interface PurchaseListener {
        void onPurchaseFailed();
        void onPurchaseDone();
        void onCoinsPurchased(long coins);
        void onPurchaseCancelled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_coin_dialog, container, false);
        ButterKnife.bind(this, view);

        matchType = mArguments.getLong("match_type");
        coins = mArguments.getLong("coins");
        minCoinForText = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_text");
        minCoinForVideo = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_video");

        // Video texts and the video price are the default. Only MATCH_TYPE_TEXT and
        // MATCH_TYPE_PRIVATE_MESSAGE switch to the text price, so any other match_type keeps the
        // video texts.
        long coinToSpend = minCoinForVideo;
        int buyCoinTitleResId = R.string.buy_coin_for_video_match;
        int buyCoinExpResId = R.string.gender_coin_for_video;

        if (matchType == DefaultValues.MATCH_TYPE_TEXT.intValue()) {
            buyCoinTitleResId = R.string.buy_coin_for_message_match;
            buyCoinExpResId = R.string.coin_for_text_chat;
            coinToSpend = minCoinForText;
        } else if (matchType == DefaultValues.MATCH_TYPE_PRIVATE_MESSAGE.intValue()) {
            buyCoinTitleResId = R.string.buy_coin_for_message_private;
            buyCoinExpResId = R.string.coin_for_text_chat;
            coinToSpend = minCoinForText;
        }

        tvBuyCoinTitle.setText(buyCoinTitleResId);
        // The explanation string takes the price as its format argument, e.g. with matchType equal
        // to MATCH_TYPE_TEXT and min_coin_for_text at 5, coin_for_text_chat is formatted with 5.
        tvBuyCoinExp.setText(getResources().getString(buyCoinExpResId, coinToSpend));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the purchase screen started in onBuyCoinClick; -1 means nothing was bought
        if (requestCode == 24312) {
            // A result with no Intent, or with no "coins" extra, keeps -1 and is handled as a
            // cancellation.
            long coins = -1;
            if (data != null) {
                coins = data.getLongExtra("coins", -1);
            }

            if (coins == -1) {
                // A cancellation is passed on only when the host is a MainActivity and the
                // listener is still reachable.
                if (activityRef.get() instanceof MainActivity) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onPurchaseCancelled();
                    }
                }
            } else {
                // A MessageActivity host is marked as having earned coins, but it gets no listener
                // callback.
                if (activityRef.get() instanceof MessageActivity) {
                    ((MessageActivity) activityRef.get()).markCoinsEarned();
                }

                if (activityRef.get() instanceof MainActivity) {
                    if (listenerRef.get() != null) {
                        listenerRef.get().onCoinsPurchased(coins);
                    }
                }
            }

            // Both branches dismiss the dialog; results with other request codes leave it open.
            dismissInternal(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            // Cancelable is turned off again on every onStart call, as long as mDialog exists.
            mDialog.setCancelable(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        activityRef = new WeakReference<>(getActivity());
        // A target that does not implement PurchaseListener throws ClassCastException here; a null
        // target gives a reference whose get() is null, which each listener call checks.
        listenerRef = new WeakReference<>((PurchaseListener) mTarget);
        super.onAttach(context);
    }

    public void onBuyCoinClick() {
        Intent intent = new Intent(activityRef.get(), PurchaseCoinActivity.class);
        intent.putExtra("coins", coins);
        // This request code must match the one checked in onActivityResult.
        startActivityForResult(intent, 24312);

        // onPurchaseDone fires as soon as the purchase screen is launched, before any result is
        // back.
        if (listenerRef.get() != null) {
            listenerRef.get().onPurchaseDone();
        }
    }
}
