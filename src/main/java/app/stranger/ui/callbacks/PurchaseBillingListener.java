/*
 * Receives billing callbacks for the coin purchase screen. onPurchaseResult turns the purchased
 * product id into a coin count, returns it to the calling activity and closes the screen.
 * consumePurchases schedules each purchase for consumption once by recording purchase.a() in the
 * billing manager's knownSkus set. It runs the consume task at once when connected, or hands it to
 * startServiceConnection otherwise.
 */
package app.stranger.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.billing.BillingManager;
import app.billing.ConsumeFinishedListener;
import app.billing.ConsumePurchaseRunnable;

import com.raldera.stranger.activity.PurchaseCoinActivity;

import d.a.a.a.E;
import d.a.a.a.z;

import java.util.HashSet;
import java.util.List;

public class PurchaseBillingListener implements BillingManager.BillingSetupListener {

    public final PurchaseCoinActivity activity;

    public PurchaseBillingListener(PurchaseCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseResult(E purchase, z result) {
        String productId = purchase.c.optString("productId");

        Intent intent = null;

        // A product id such as coins_pack_500 splits into three parts and yields 500 coins. Any
        // other part count leaves intent null, so the caller gets RESULT_OK with no data. A
        // non-numeric third part makes Long.parseLong throw, and the result argument is never
        // examined.
        String[] params = productId.split("_");

        if (params.length == 3) {
            long coins = Long.parseLong(params[2]);

            intent = new Intent();
            intent.putExtra("coins", coins);
        }

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void consumePurchases(List<E> purchases) {
        if (purchases != null && purchases.size() > 0) {
            for (E purchase : purchases) {
                BillingManager billingClient = PurchaseCoinActivity.getBillingClient(activity);

                // A missing set is created on demand. If the value is already present, consumption
                // was already scheduled, so that purchase is skipped.
                if (billingClient.knownSkus == null) {
                    billingClient.knownSkus = new HashSet<>();
                } else if (billingClient.knownSkus.contains(purchase.a())) {
                    Log.i("BillingManager", "Token was already scheduled to be consumed - skipping...");
                    continue;
                }

                billingClient.knownSkus.add(purchase.a());

                ConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedListener(billingClient, purchase);
                Runnable goBilling =
                        new ConsumePurchaseRunnable(
                                billingClient, purchase, consumeFinishedListener);
                if (billingClient.connected) {
                    goBilling.run();
                } else {
                    billingClient.startServiceConnection(goBilling);
                }
            }
        }
    }
}
