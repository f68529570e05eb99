/*
 * Debounced click handler that forwards each accepted click to the offer dialog fragment's
 * onContinuePurchase; the butterknife base class suppresses rapid repeat clicks before doClick
 * runs.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment;
import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment_ViewBinding;

public class CoinOfferContinueListener extends DebouncingOnClickListener {
    public final PurchasaCoinOfferDialogFragment fragment;

    public CoinOfferContinueListener(PurchasaCoinOfferDialogFragment_ViewBinding binding, PurchasaCoinOfferDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onContinuePurchase();
    }
}
