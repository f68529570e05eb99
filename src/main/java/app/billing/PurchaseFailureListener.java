/*
 * Handles a failed purchase-verification call. It shows a long toast with the buying-problem
 * message on the manager's activity and, when that activity is the coin purchase screen, hides its
 * progress indicator.
 */
package app.billing;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.PurchaseCoinActivity;

public class PurchaseFailureListener implements OnFailureListener {
    public final BillingManager manager;

    public PurchaseFailureListener(final BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(final Exception exception) {
        Toast.makeText(manager.activity, manager.activity.getString(R.string.problemOccurredWhileBuying), Toast.LENGTH_LONG).show();
        if (manager.activity instanceof PurchaseCoinActivity) {
            ((PurchaseCoinActivity) manager.activity).dismissProgress();
        }
    }
}
