/*
 * Handles a successful return from the verifyPurchase callable for one purchase. The purchase goes
 * on to consumption only when the result data is a map whose status entry equals "ok". A null
 * result, null data or any other status shows the purchase error instead. Either way, the coin
 * purchase screen's progress indicator is dismissed.
 */
package app.billing;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.activity.PurchaseCoinActivity;

import d.a.a.a.E;
import app.stranger.ui.callbacks.PurchaseBillingListener;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.Arrays;
import java.util.Map;

public class PurchaseVerifyListener implements OnSuccessListener {
    public final BillingManager manager;
    public final E purchase;

    public PurchaseVerifyListener(final BillingManager manager, final E purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onSuccess(final Object obj) {
        final HttpsCallableResult variant = (HttpsCallableResult) obj;
        if (variant == null || variant.data == null || !"ok".equals(((Map) variant.data).get("status"))) {
            BillingManager.showPurchaseError(manager);
        } else {
            ((PurchaseBillingListener) manager.listener).consumePurchases(Arrays.asList(this.purchase));
        }
        if (manager.activity instanceof PurchaseCoinActivity) {
            ((PurchaseCoinActivity) manager.activity).dismissProgress();
        }
    }
}
