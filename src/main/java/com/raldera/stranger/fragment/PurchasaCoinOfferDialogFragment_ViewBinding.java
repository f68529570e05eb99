/*
 * Binds the coin offer dialog's PlayerView into the field playerView, although its id is
 * pvBuyCoinOffer. It also attaches listeners to the close and continue buttons and keeps those
 * views so unbind can detach them. A missing id throws when binding, and a second unbind throws
 * IllegalStateException.
 */
package com.raldera.stranger.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldera.stranger.R;
import app.fragmentcallbacks.CoinOfferCloseListener;
import app.fragmentcallbacks.CoinOfferContinueListener;
import com.google.android.exoplayer2.ui.PlayerView;

public class PurchasaCoinOfferDialogFragment_ViewBinding implements Unbinder {
  public PurchasaCoinOfferDialogFragment target;

  public View closeDialogView;

  public View continuePurchaseView;

  public PurchasaCoinOfferDialogFragment_ViewBinding(final PurchasaCoinOfferDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pvBuyCoinOffer, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.btnCloseDialog, "method 'onCloseDialog'");
    closeDialogView = view;
    view.setOnClickListener(new CoinOfferCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnContinuePurchase, "method 'onContinuePurchase'");
    continuePurchaseView = view;
    view.setOnClickListener(new CoinOfferContinueListener(this, target));
  }

  @Override
  public void unbind() {
    PurchasaCoinOfferDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;

    // Clearing the listeners stops the buttons from invoking listeners built around the fragment
    // after its playerView field has been nulled.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    continuePurchaseView.setOnClickListener(null);
    continuePurchaseView = null;
  }
}
