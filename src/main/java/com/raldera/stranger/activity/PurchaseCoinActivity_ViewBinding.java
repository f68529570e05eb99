/*
 * Uses ButterKnife to wire PurchaseCoinActivity's views. The constructor finds four required views
 * in the source view and stores them in the activity's public fields, then connects the continue
 * button to a PurchaseContinueClickListener. unbind undoes this by nulling the fields and
 * detaching the button's listener, and it is allowed only once per binding.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.PurchaseContinueClickListener;

public class PurchaseCoinActivity_ViewBinding implements Unbinder {
    public PurchaseCoinActivity target;

    public View viewContinuePurchase;

    public PurchaseCoinActivity_ViewBinding(final PurchaseCoinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvUserCoins = Utils.findRequiredViewAsType(source, R.id.tvUserCoins, "field 'tvUserCoins'", TextView.class);
        target.rvCoins = Utils.findRequiredViewAsType(source, R.id.rvCoins, "field 'rvCoins'", RecyclerView.class);
        target.tvGenderCost = Utils.findRequiredViewAsType(source, R.id.tvGenderCost, "field 'tvGenderCost'", TextView.class);
        target.tvMessageCost = Utils.findRequiredViewAsType(source, R.id.tvMessageCost, "field 'tvMessageCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnContinuePurchase, "method 'onContinuePurchaseClicked'");

        // The button is kept so that unbind can detach its click listener later.
        this.viewContinuePurchase = view;

        view.setOnClickListener(new PurchaseContinueClickListener(this, target));
    }

    @Override
    public void unbind() {
        PurchaseCoinActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here, because target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUserCoins = null;
        target.rvCoins = null;
        target.tvGenderCost = null;
        target.tvMessageCost = null;

        // Detaching the listener stops later clicks from reaching a target whose fields are now
        // null.
        this.viewContinuePurchase.setOnClickListener(null);
        this.viewContinuePurchase = null;
    }
}
