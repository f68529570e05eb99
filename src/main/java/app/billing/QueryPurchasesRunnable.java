/*
 * Loads the user's owned in-app purchases and, when the client supports subscriptions, appends
 * subscription purchases to the same list. After a successful in-app query it clears the manager's
 * cached purchases. It then sends each purchase whose purchaseState is not 4 to the verifyPurchase
 * cloud function. PurchaseVerifyListener and PurchaseFailureListener handle the reply, and elapsed
 * query time is logged after each query.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.raldera.stranger.activity.PurchaseCoinActivity;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;
import d.a.a.a.A;
import d.a.a.a.E;
import d.a.a.a.v;
import d.a.a.a.z;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryPurchasesRunnable implements Runnable {
    public final BillingManager manager;

    public QueryPurchasesRunnable(final BillingManager manager) {
        this.manager = manager;
    }

    public void run() {
        long startTime = System.currentTimeMillis();
        d.a.a.a.c_2 billingClient = this.manager.billingClient;
        String skuType = "inapp";
        // The in-app query runs first; its result code later decides whether purchases are
        // processed at all.
        E.a_2 purchasesResult = billingClient.a("inapp");
        Log.i("BillingManager", new StringBuilder("Querying purchases elapsed time: ")
                .append(System.currentTimeMillis() - startTime).append("ms").toString());
        v client = (v) this.manager.billingClient;
        z featureResult;
        // A disconnected client yields A.l, whose nonzero code makes subscriptions count as
        // unsupported below.
        if (!client.c()) {
            featureResult = A.l;
        } else {
            // resolve which feature is checked; only "subscriptions" is asked for here
            int featureIndex;
            // A matching hash selects index 0, which reports subscription support from client.j;
            // any other hash gives -1, a log line and A.p.
            switch ("subscriptions".hashCode()) {
                case 1987365622:
                    featureIndex = 0;
                    break;
                default:
                    featureIndex = -1;
                    break;
            }
            if (featureIndex == 0) {
                featureResult = client.j ? A.k : A.g;
            } else if (featureIndex == 1) {
                featureResult = client.k_3 ? A.k : A.g;
            } else if (featureIndex == 2) {
                featureResult = client.b(skuType);
            } else if (featureIndex == 3) {
                skuType = "subs";
                featureResult = client.b(skuType);
            } else if (featureIndex == 4) {
                featureResult = client.m ? A.k : A.g;
            } else {
                d.a.a.b.a_2.c("BillingClient", "Unsupported feature: " + "subscriptions");
                featureResult = A.p;
            }
        }

        // Code 0 is the only success value; any other code, or a null result, is logged and
        // treated as unsupported.
        if (featureResult == null || featureResult.a != 0) {
            Log.w("BillingManager", new StringBuilder("areSubscriptionsSupported() got an error response: ")
                    .append(featureResult != null ? (Object) Integer.valueOf(featureResult.a) : "null result").toString());
        }

        boolean subscriptionsSupported = featureResult != null && featureResult.a == 0;

        if (subscriptionsSupported) {
            E.a_2 subscriptionsResult = this.manager.billingClient.a("subs");
            Log.i("BillingManager", new StringBuilder("Querying purchases and subscriptions elapsed time: ")
                    .append(System.currentTimeMillis() - startTime).append("ms").toString());
            Log.i("BillingManager", "Querying subscriptions result code: " + subscriptionsResult.b.a
                    + " res: " + subscriptionsResult.a.size());
            // Subscriptions merge into the in-app list only on code 0, so a failed subscription
            // query leaves the in-app results intact.
            if (subscriptionsResult.b.a == 0) {
                purchasesResult.a.addAll(subscriptionsResult.a);
            } else {
                Log.e("BillingManager", "Got an error response trying to query subscription purchases");
            }
        } else if (purchasesResult.b.a == 0) {
            Log.i("BillingManager", "Skipped subscription purchases query since they are not supported");
        } else {
            Log.w("BillingManager", new StringBuilder("queryPurchases() got an error response code: ")
                    .append(purchasesResult.b.a).toString());
        }

        BillingManager manager = this.manager;
        // Only the in-app query's code gates processing; a failed subscription query does not stop
        // it.
        if (manager.billingClient == null || purchasesResult.b.a != 0) {
            Log.w("BillingManager", new StringBuilder("Billing client was null or result code (")
                    .append(purchasesResult.b.a).append(") was bad - quitting").toString());
        } else {
            Log.d("BillingManager", "Query inventory was successful.");
            // The cached purchase list is emptied before the queried purchases are walked.
            manager.purchases.clear();
            // The result is built locally with code 0, which drives the branch below so the
            // purchase loop runs.
            z.a_2 resultBuilder = z.a();
            resultBuilder.a = 0;
            z result = resultBuilder.a();
            List<E> purchases = purchasesResult.a;
            int code = result.a;

            if (code == 0) {
                for (E purchase : purchases) {
                    // purchaseState defaults to 1 when absent. Any value other than 4 maps to 1
                    // and is verified, while 4 maps to 2 and is skipped; for example, a stored 0
                    // is sent for verification.
                    int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                    if (purchaseState == 1) {
                        Activity activity = manager.activity;
                        // Each purchase sent for verification shows the loading view, and the
                        // listeners dismiss progress when a call finishes.
                        if (activity instanceof PurchaseCoinActivity) {
                            ((PurchaseCoinActivity) activity).showLoading();
                        }
                        // The payload carries the user id, inAppType 0, the package name, the
                        // product id and the purchase token.
                        Map<String, Object> data = new HashMap<>();
                        data.put("uid", manager.userInternalId);
                        data.put("inAppType", 0);
                        data.put("packageName", "com.raldera.stranger");
                        data.put("productId", purchase.b());
                        data.put("purchaseToken", purchase.a());
                        HttpsCallableReference verifyCallable = FirebaseFunctions.getInstance().getHttpsCallable("verifyPurchase");
                        // Each purchase gets its own call, started without waiting for earlier
                        // ones. Success goes to PurchaseVerifyListener and failure to
                        // PurchaseFailureListener.
                        verifyCallable.functionsClient.call(verifyCallable.name, data, verifyCallable.options)
                                .addOnSuccessListener(new PurchaseVerifyListener(manager, purchase))
                                .addOnFailureListener(new PurchaseFailureListener(manager));
                    }
                }
            } else if (code == 1) {
                Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            } else {
                Log.w("BillingManager", new StringBuilder("onPurchasesUpdated() got unknown resultCode: ")
                        .append(result.a).toString());
            }
        }
    }
}
