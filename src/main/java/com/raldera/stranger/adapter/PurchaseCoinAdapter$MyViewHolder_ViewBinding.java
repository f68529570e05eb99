/*
 * Binds a coin product row into PurchaseCoinAdapter.MyViewHolder: the price text, the amount text
 * and the FrameLayout whose selected state marks the chosen product. unbind nulls the three fields
 * once and throws IllegalStateException if repeated.
 */
package com.raldera.stranger.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class PurchaseCoinAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PurchaseCoinAdapter.MyViewHolder target;

    public PurchaseCoinAdapter$MyViewHolder_ViewBinding(PurchaseCoinAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvCoinPrice = Utils.findRequiredViewAsType(source, R.id.tvCoinPrice, "field 'tvCoinPrice'", TextView.class);
        target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.tvCoinAmount, "field 'tvCoinAmount'", TextView.class);
        // The adapter toggles this view's selected state with setSelected.
        target.flCoins = Utils.findRequiredViewAsType(source, R.id.flCoins, "field 'flCoins'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PurchaseCoinAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCoinPrice = null;
        target.tvCoinAmount = null;
        target.flCoins = null;
    }
}
