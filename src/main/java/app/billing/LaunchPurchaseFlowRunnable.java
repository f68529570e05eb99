/*
 * Starts the purchase flow for a product. It checks the product details against the connected
 * client's capabilities, asks the billing service for a buy intent on a background task, and
 * launches ProxyBillingActivity with the returned PendingIntent. Validation failures, timeouts and
 * exceptions end in client.a(result) with an error result. A nonzero response code from the
 * service is instead sent through client.d_4, and the method returns early. The sku field becomes
 * flowParams.b, which marks a replacement of an existing SKU.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;

import d.a.a.a.A;
import d.a.a.a.G;
import d.a.a.a.o;
import d.a.a.a.p;
import d.a.a.a.q;
import d.a.a.a.v;
import d.a.a.a.x;
import d.a.a.a.z;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LaunchPurchaseFlowRunnable implements Runnable {
    public final BillingManager manager;
    public final String sku;
    public final G params;

    public LaunchPurchaseFlowRunnable(BillingManager billingManager,final String sku,final G params) {
        this.manager = billingManager;
        this.sku = sku;
        this.params = params;
    }

    public void run() {
        // A non-null sku means an existing SKU is being replaced, so the log prints true for
        // replacement flows.
        Log.d("BillingManager",
                new StringBuilder("Launching in-app purchase flow. Replace old SKU? ").append(sku != null).toString());
        x flowParams = new x();
        flowParams.a = this.params;
        flowParams.b = this.sku;
        // With c, d, e and f set to these defaults, hasExtraParams below is false for this
        // runnable.
        flowParams.c = null;
        flowParams.d = false;
        flowParams.e = 0;
        flowParams.f = null;
        Activity activity = this.manager.activity;
        v client = (v) this.manager.billingClient;
        z result;
        if (!client.c()) {
            result = A.l;
        } else {
            G details = flowParams.a;
            // Type and SKU are read from the details' JSON; a null details object yields a null
            // SKU and the first error below.
            String skuType = details == null ? null : details.b.optString("type");
            String productSku = details == null ? null : details.b();
            boolean hasRewardToken = details != null && details.b.has("rewardToken");
            // Checks run in order: missing SKU, missing type, then subscriptions without client.j;
            // the first one that fails picks the error result.
            if (productSku == null) {
                d.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU can't be null.");
                result = A.i;
            } else if (skuType == null) {
                d.a.a.b.a_2.c("BillingClient", "Please fix the input params. SkuType can't be null.");
                result = A.j;
            } else if (skuType.equals("subs") && !client.j) {
                d.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions.");
                result = A.n;
            } else {
                // A replacement flow needs client.k_3 support, otherwise the result is A.o.
                boolean isReplace = flowParams.b != null;
                boolean hasExtraParams = flowParams.d || flowParams.c != null || flowParams.f != null || flowParams.e != 0;
                if (isReplace && !client.k_3) {
                    d.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions update.");
                    result = A.o;
                } else if (hasExtraParams && !client.l || hasRewardToken && !client.l) {
                    d.a.a.b.a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                    result = A.f;
                } else {
                    d.a.a.b.a_2.b("BillingClient", "Constructing buy intent for " + productSku + ", item type: " + skuType);
                    Future future;
                    // With client.l set, one request carries all options in a Bundle; otherwise a
                    // replacement request or a plain buy request is built.
                    if (client.l) {
                        Bundle extraParams = d.a.a.b.a_2.a(flowParams, client.n, client.o, client.b);
                        // details is non-null here because productSku came from it and passed the
                        // null check.
                        if (!details.c().isEmpty()) {
                            extraParams.putString("skuDetailsToken", details.c());
                        }
                        if (hasRewardToken) {
                            extraParams.putString("rewardToken", details.b.optString("rewardToken"));
                            // Child-directed and under-age values are added only alongside a
                            // reward token, and only when nonzero.
                            if (client.f != 0) {
                                extraParams.putInt("childDirected", client.f);
                            }
                            if (client.g != 0) {
                                extraParams.putInt("underAgeOfConsent", client.g);
                            }
                        }
                        // client.n true selects version 9; otherwise flowParams.a() true gives 7,
                        // and false gives 6.
                        int apiVersion = client.n ? 9 : flowParams.a() ? 7 : 6;
                        future = client.a(new o(client, apiVersion, productSku, skuType, extraParams), 5000L, null);
                    } else if (isReplace) {
                        future = client.a(new p(client, flowParams, productSku), 5000L, null);
                    } else {
                        future = client.a(new q(client, productSku, skuType), 5000L, null);
                    }
                    try {
                        // Blocks up to 5000 ms for the buy-intent bundle; a timeout or
                        // cancellation maps to A.m, and any other exception maps to A.l.
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = d.a.a.b.a_2.b(buyIntentBundle, "BillingClient");
                        String debugMessage = d.a.a.b.a_2.a(buyIntentBundle, "BillingClient");
                        // A nonzero code is wrapped with the service's debug message and sent
                        // through client.d_4, then the method returns without calling client.a.
                        if (responseCode != 0) {
                            d.a.a.b.a_2.c("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            z.a_2 resultBuilder = z.a();
                            resultBuilder.a = responseCode;
                            resultBuilder.b = debugMessage;
                            z errorResult = resultBuilder.a();
                            client.d_4.a().b(errorResult, null);
                            return;
                        }
                        // The proxy activity gets the pending buy intent and the client's result
                        // receiver, so the purchase outcome comes back through client.q rather
                        // than through this method.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("result_receiver", client.q);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                        return;
                    } catch (TimeoutException | CancellationException e) {
                        d.a.a.b.a_2.c("BillingClient",
                                "Time out while launching billing flow: ; for sku: " + productSku + "; try to reconnect");
                        result = A.m;
                    } catch (Exception e) {
                        d.a.a.b.a_2.c("BillingClient",
                                "Exception while launching billing flow: ; for sku: " + productSku + "; try to reconnect");
                        result = A.l;
                    }
                }
            }
        }
        // Reached only from the validation, timeout and exception branches; a successful launch
        // and a nonzero buy-intent code both return earlier.
        client.a(result);
    }
}
