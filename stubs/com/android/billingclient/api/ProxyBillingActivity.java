/* Stand-in for com.android.billingclient.api.ProxyBillingActivity: hands the buy intent to the store's purchase screen and sends the outcome to the client's result receiver. */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.vending.billing.BillingServiceStandIn;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
            ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
            // The store's purchase screen is not rebuilt: the billing service stand-in decides the outcome.
            Bundle outcome = BillingServiceStandIn.completePurchase(buyIntent);
            if (receiver != null) {
                receiver.send(d.a.a.b.a_2.b(outcome, "ProxyBillingActivity"), outcome);
            }
        }
        finish();
    }
}
