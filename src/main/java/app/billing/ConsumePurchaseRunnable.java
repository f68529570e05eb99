/*
 * Consumes one purchase by building consume parameters from its token and developerPayload and
 * handing them to the billing client with a 30-second timeout. Outcomes reach the given listener,
 * which is cast to ConsumeFinishedListener when a result is reported directly here.
 */
package app.billing;

import d.a.a.a.A;
import d.a.a.a.C;
import d.a.a.a.D;
import d.a.a.a.E;
import d.a.a.a.v;
import d.a.a.a.z;

import java.util.concurrent.Future;

public class ConsumePurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final E purchase;
    public final D listener;

    public ConsumePurchaseRunnable(final BillingManager manager, final E purchase, final D listener) {
        this.manager = manager;
        this.purchase = purchase;
        this.listener = listener;
    }

    public void run() {
        String purchaseToken = this.purchase.a();
        String developerPayload = this.purchase.c.optString("developerPayload");
        C consumeParams = new C(null);
        consumeParams.a = purchaseToken;
        consumeParams.b = developerPayload;
        d.a.a.a.c_2 billingClient = this.manager.billingClient;
        D consumeListener = this.listener;
        v client = (v) billingClient;
        z result;
        // A disconnected client skips scheduling and reports the ready-made A.l result.
        if (!client.c()) {
            result = A.l;
        } else {
            Future future = client.a(new d.a.a.a.g_2(client, consumeParams, consumeListener), 30000L,
                    new d.a.a.a.h_2(client, consumeListener));
            // A non-null future means the task was scheduled and reports through the listener
            // itself; only a null future falls through to report client.b() synchronously.
            if (future != null) {
                return;
            }

            result = client.b();
        }

        ((ConsumeFinishedListener) consumeListener).a(result, null);
    }
}
