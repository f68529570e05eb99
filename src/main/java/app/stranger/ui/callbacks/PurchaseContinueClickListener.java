/*
 * Passes a debounced tap on the purchase continue control to
 * PurchaseCoinActivity.onContinuePurchaseClicked. The binding argument is unused, and the listener
 * keeps only the activity for doClick.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.PurchaseCoinActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity_ViewBinding;

public class PurchaseContinueClickListener extends DebouncingOnClickListener {
    final public PurchaseCoinActivity activity;

    public PurchaseContinueClickListener(PurchaseCoinActivity_ViewBinding binding, PurchaseCoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onContinuePurchaseClicked();
    }
}
