/*
 * Forwards the outcome of consuming one purchase to the manager's listener, which must be a
 * PurchaseBillingListener; the purchase reported is the one captured at construction, not the
 * returned token.
 */
package app.billing;

import d.a.a.a.D;
import d.a.a.a.E;
import d.a.a.a.z;
import app.stranger.ui.callbacks.PurchaseBillingListener;

public class ConsumeFinishedListener implements D {
    public final BillingManager manager;
    public final E purchase;

    public ConsumeFinishedListener(final BillingManager manager, final E purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public void a(final z result, final String purchaseToken) {
        ((PurchaseBillingListener) manager.listener).onPurchaseResult(purchase, result);
    }
}
