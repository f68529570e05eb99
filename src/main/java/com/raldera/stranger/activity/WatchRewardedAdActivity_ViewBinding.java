/*
 * Binds WatchRewardedAdActivity's coins container and count text. Taps on the continue button go
 * to a RewardedAdContinueClickListener built from this binding and the activity. unbind may run
 * only once; it nulls those fields and removes the listener.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.RewardedAdContinueClickListener;

public class WatchRewardedAdActivity_ViewBinding implements Unbinder {
    public WatchRewardedAdActivity target;

    public View viewContinueWatch;

    public WatchRewardedAdActivity_ViewBinding(final WatchRewardedAdActivity target, View source) {
        this.target = target;

        View view;
        target.llRewardedCoinsContainer = Utils.findRequiredViewAsType(source, R.id.llRewardedCoinsContainer, "field 'llRewardedCoinsContainer'", ConstraintLayout.class);
        target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'tvCoins'", TextView.class);
        // The description string appears in the error raised when btnContinueWatch is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.btnContinueWatch, "method 'onContinueClick'");

        this.viewContinueWatch = view;

        view.setOnClickListener(new RewardedAdContinueClickListener(this, target));
    }

    @Override
    public void unbind() {
        WatchRewardedAdActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llRewardedCoinsContainer = null;
        target.tvCoins = null;

        // The listener is removed while viewContinueWatch is still set, and only then is the
        // reference dropped.
        this.viewContinueWatch.setOnClickListener(null);
        this.viewContinueWatch = null;
    }
}
