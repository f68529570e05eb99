/*
 * Binds the purchase dialog's layout to its fragment: it fills the two text fields and attaches
 * click listeners to the cancel and buy buttons, each holding this binding and the fragment.
 * unbind reverses all of it, and it may run only once.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.fragmentcallbacks.CoinDialogCloseListener;
import app.fragmentcallbacks.BuyCoinClickListener;

public class PurchaseCoinDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected and rejected.
   */
  public PurchaseCoinDialogFragment target;

  public View btnCancelView;

  public View btnBuyCoinView;

  public PurchaseCoinDialogFragment_ViewBinding(final PurchaseCoinDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // looked up only so that a missing view fails the binding
    ImageView ivBuyCoin = Utils.findRequiredViewAsType(source, R.id.ivBuyCoin, "field 'ivBuyCoin'", ImageView.class);
    target.tvBuyCoinTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyCoinTitle, "field 'tvBuyCoinTitle'", TextView.class);
    target.tvBuyCoinExp = Utils.findRequiredViewAsType(source, R.id.tvBuyCoinExp, "field 'tvBuyCoinExp'", TextView.class);
    // The description string only names the field or handler in the error thrown when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new CoinDialogCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBuyCoin, "method 'onBuyCoinClick'");
    btnBuyCoinView = view;
    view.setOnClickListener(new BuyCoinClickListener(this, target));
  }

  @Override
  public void unbind() {
    PurchaseCoinDialogFragment target = this.target;
    // Captured into a local before being cleared, so the fragment's fields can still be nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyCoinTitle = null;
    target.tvBuyCoinExp = null;

    // Detaching the listeners drops their references to this binding and the fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBuyCoinView.setOnClickListener(null);
    btnBuyCoinView = null;
  }
}
