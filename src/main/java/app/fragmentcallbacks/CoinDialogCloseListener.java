/*
 * Debounced close handler for the coin purchase dialog, so closing it by this view counts as a
 * failed purchase for whoever listens through the fragment's listenerRef, and the dialog then goes
 * away.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.PurchaseCoinDialogFragment;
import com.raldera.stranger.fragment.PurchaseCoinDialogFragment_ViewBinding;

public class CoinDialogCloseListener extends DebouncingOnClickListener {
    public final PurchaseCoinDialogFragment fragment;

    @Override
    public void doClick(View view) {
        // listenerRef can yield null, so the listener is notified only when present, and always
        // before dismissInternal(false).
        if(this.fragment.listenerRef.get() != null) this.fragment.listenerRef.get().onPurchaseFailed();
        this.fragment.dismissInternal(false);
    }

    public CoinDialogCloseListener(PurchaseCoinDialogFragment_ViewBinding binding, PurchaseCoinDialogFragment fragment) {
        this.fragment = fragment;
    }
}
