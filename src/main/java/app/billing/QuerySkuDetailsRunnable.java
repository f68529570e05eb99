/*
 * Requests product details for the given SKUs and type, working on a copy of the SKU list. A
 * connected client with a non-empty type schedules the lookup with a 30-second timeout, and
 * results reach the caller's listener through SkuDetailsForwarder.
 */
package app.billing;

import android.text.TextUtils;

import d.a.a.a.A;
import d.a.a.a.H;
import d.a.a.a.v;
import d.a.a.a.z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class QuerySkuDetailsRunnable implements Runnable {
    public final BillingManager manager;
    public final List skus;
    public final String skuType;
    public final H listener;

    public QuerySkuDetailsRunnable(final BillingManager manager, final List skus, String skuType, final H listener) {
        this.manager = manager;
        this.skus = skus;
        this.skuType = skuType;
        this.listener = listener;
    }

    public void run() {
        ArrayList skuList = new ArrayList(skus);
        String skuType = this.skuType;
        d.a.a.a.c_2 billingClient = this.manager.billingClient;
        SkuDetailsForwarder forwarder = new SkuDetailsForwarder(this);
        v client = (v) billingClient;
        z result;
        if (!client.c()) {
            result = A.l;
        } else if (TextUtils.isEmpty(skuType)) {
            d.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = A.e;
        } else {
            Future future = client.a(
                    new d.a.a.a.e_2(client, skuType, skuList, forwarder),
                    30000L, new d.a.a.a.f_2(client, forwarder)
            );
            // A scheduled future reports through the forwarder later; a null future reports
            // client.b() now with a null list.
            if (future != null) {
                return;
            }

            result = client.b();
        }

        forwarder.a(result, null);
    }
}
