/*
 * Debounced close button handler for the coin offer dialog; a click ends the dialog without
 * reporting any outcome, and rapid repeat clicks are dropped by the butterknife base class.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment;
import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment_ViewBinding;

public class CoinOfferCloseListener extends DebouncingOnClickListener {
    public final PurchasaCoinOfferDialogFragment fragment;

    @Override
    public void doClick(View view) {
        // Only calls dismissInternal(false). CoinDialogCloseListener notifies a listener first; this one
        // notifies none.
        this.fragment.dismissInternal(false);
    }

    public CoinOfferCloseListener(PurchasaCoinOfferDialogFragment_ViewBinding binding, PurchasaCoinOfferDialogFragment fragment) {
        this.fragment = fragment;
    }
}
