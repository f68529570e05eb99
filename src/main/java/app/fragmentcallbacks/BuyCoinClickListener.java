/*
 * Debounced click handler that forwards each accepted click to the dialog fragment's
 * onBuyCoinClick; the butterknife base class drops rapid repeat clicks before doClick runs.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.PurchaseCoinDialogFragment;
import com.raldera.stranger.fragment.PurchaseCoinDialogFragment_ViewBinding;

public class BuyCoinClickListener extends DebouncingOnClickListener {
    public final PurchaseCoinDialogFragment fragment;


    public BuyCoinClickListener(PurchaseCoinDialogFragment_ViewBinding binding, PurchaseCoinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBuyCoinClick();
    }
}
