/*
 * Runs after billing setup succeeds: dismisses the purchase screen's progress, asks that screen to
 * load its products, then queries existing purchases. The manager's listener must be a
 * PurchaseBillingListener.
 */
package app.billing;

import android.util.Log;

import com.raldera.stranger.activity.PurchaseCoinActivity;

import app.stranger.ui.callbacks.PurchaseBillingListener;

public class SetupSuccessRunnable implements Runnable {

    public final BillingManager manager;

    public SetupSuccessRunnable(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public void run() {
        PurchaseBillingListener purchaseBillingListener = (PurchaseBillingListener) manager.listener;
        purchaseBillingListener.activity.dismissProgress();
        PurchaseCoinActivity.queryProducts(purchaseBillingListener.activity);
        Log.d("BillingManager", "Setup successful. Querying inventory.");
        manager.queryPurchases();
    }
}
