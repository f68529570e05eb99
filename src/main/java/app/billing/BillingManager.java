/*
 * Keeps a billing client connected and sends accepted purchases to a server function for
 * verification. The constructor builds the client, reads the stored user id and starts a
 * connection at once. executeOrQueue, queryPurchases and querySkuDetails each wrap their work in a
 * Runnable. That Runnable runs immediately while connected is true and is otherwise handed to
 * startServiceConnection. Purchase updates arrive in b, which passes each accepted purchase to
 * onPurchasesSuccess for the verifyPurchase callable.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;
import android.widget.Toast;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.PurchaseCoinActivity;

import app.stranger.constants.AppPreferences;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;
import d.a.a.a.A;
import d.a.a.a.E;
import d.a.a.a.F;
import d.a.a.a.G;
import d.a.a.a.H;
import d.a.a.a.v;
import d.a.a.a.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles all the interactions with Play Store (via Billing library) and maintains connection to
 * it through BillingClient
 */
public class BillingManager implements F {

    public final Activity activity;
    /**
     * Always cast to v in startServiceConnection, so it must hold a v instance or that method
     * throws ClassCastException.
     */
    public d.a.a.a.c_2 billingClient;
    /**
     * Read once from preferences in the constructor, and null when the key is absent; it is sent
     * unchanged as uid with every verification request.
     */
    public String userInternalId;
    /**
     * Decides between running queued work now and connecting first; in this class it changes only
     * through setConnected.
     */
    public boolean connected;
    public Set<String> knownSkus;
    public final BillingSetupListener listener;
    public final List<E> purchases = new ArrayList<>();

    public interface BillingSetupListener
    {
        void onPurchaseResult(E purchase, z result);

        void consumePurchases(List<E> purchases);
    }

    public BillingManager(Activity activity, BillingSetupListener listener)
    {
        Log.d("BillingManager", "Creating Billing client.");
        this.activity = activity;
        this.listener = listener;
        Activity context = this.activity;
        if (context == null)
        {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The client is given this manager, whose F method b handles purchase updates.
        billingClient = new v(context, 0, 0, true, this);
        SharedPreferences preferences = AppPreferences.getInstance(this.activity).preferences;
        userInternalId = preferences.getString("USER_INTERNAL_ID", null);
        Log.d("BillingManager", "Starting setup.");
        startServiceConnection(new SetupSuccessRunnable(this));
    }

    /**
     * Connects to the billing service; the setup listener receives the result and runs
     * {@code executeOnSuccess} once connected.
     */
    public void startServiceConnection(Runnable executeOnSuccess)
    {
        d.a.a.a.c_2 client = billingClient;
        // Wraps executeOnSuccess with this manager; every path below except a successful bind
        // reports its result through this listener's a method before returning.
        BillingSetupFinishedListener setupListener = new BillingSetupFinishedListener(this, executeOnSuccess);
        v clientImpl = (v) client;
        z result;
        // An existing valid connection skips the whole setup and reports result A.k right away.
        if (clientImpl.c())
        {
            d.a.a.b.a_2.b("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = A.k;
        }
        else
        {
            // Field a holds the connection state: 1 while a connection is being made and 3 after
            // the client was closed. Both stop setup without a new bind, and any other value falls
            // through to a fresh attempt.
            int state = clientImpl.a;
            if (state == 1)
            {
                d.a.a.b.a_2.c("BillingClient", "Client is already in the process of connecting to billing service.");
                result = A.c;
            }
            else if (state == 3)
            {
                d.a.a.b.a_2.c("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = A.l;
            }
            else
            {
                // Set to 1 before binding, so a second call made meanwhile sees a connection in
                // progress instead of binding twice.
                clientImpl.a = 1;
                d.a.a.a.b_2 broadcastManager = clientImpl.d_4;
                d.a.a.a.b_2.a_2 receiver = broadcastManager.b;
                Context context = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // Flag b on the receiver guards registration, so repeated setups register the
                // receiver with the context only once.
                if (!receiver.b)
                {
                    context.registerReceiver(broadcastManager.b, filter);
                    receiver.b = true;
                }
                d.a.a.b.a_2.b("BillingClient", "Starting in-app billing setup.");
                // The setup listener goes into the connection object stored in i and used for
                // bindService, which is why a successful bind returns without calling the listener
                // here.
                clientImpl.i = clientImpl.new a_2(setupListener, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                // Only the first resolved service is considered, and only if it belongs to the
                // com.android.vending package with a non-null class name; a null or empty list
                // falls straight through to the unavailable path.
                if (services != null && !services.isEmpty())
                {
                    ResolveInfo info = services.get(0);
                    ServiceInfo serviceInfo = info.serviceInfo;
                    if (serviceInfo != null)
                    {
                        String packageName = serviceInfo.packageName;
                        String className = info.serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && className != null)
                        {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                            if (clientImpl.e.bindService(explicitIntent, clientImpl.i, 1))
                            {
                                d.a.a.b.a_2.b("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        }
                        else
                        {
                            message = "The device doesn't have valid Play Store.";
                        }
                        d.a.a.b.a_2.c("BillingClient", message);
                    }
                }
                // Every failure after the state was set to 1 (no service, null service info, wrong
                // package or refused bind) resets it to 0 so a later call can try again, then
                // reports A.b.
                clientImpl.a = 0;
                d.a.a.b.a_2.b("BillingClient", "Billing service unavailable on device.");
                result = A.b;
            }
        }
        setupListener.a(result);
    }

    /**
     * Static helper that shows the purchase error string as a long toast, using the manager's
     * activity as context.
     */
    public static void showPurchaseError(BillingManager manager)
    {
        Context context = manager.activity;
        Toast.makeText(context, context.getString(R.string.problemOccurredWhileBuying), Toast.LENGTH_LONG).show();
    }

    public static boolean setConnected(BillingManager manager, boolean connected)
    {
        return manager.connected = connected;
    }

    /**
     * If the activity is a PurchaseCoinActivity it is told verification started before the network
     * call. The purchase is then posted to verifyPurchase, with PurchaseVerifyListener and
     * PurchaseFailureListener registered for the outcome.
     */
    private void onPurchasesSuccess(E purchase)
    {
        Activity activity = this.activity;
        if (activity instanceof PurchaseCoinActivity)
        {
            PurchaseCoinActivity purchaseCoinActivity = (PurchaseCoinActivity) activity;
            purchaseCoinActivity.onPurchaseVerificationStarted();
        }

        Map<String, Object> data = new HashMap<>();
        data.put("uid", userInternalId);
        data.put("inAppType", 0);
        data.put("packageName", "com.raldera.stranger");
        data.put("productId", purchase.b());
        data.put("purchaseToken", purchase.a());

        HttpsCallableReference callable = FirebaseFunctions.getInstance().getHttpsCallable("verifyPurchase");
        callable.functionsClient.call(callable.name, data, callable.options)
            .addOnSuccessListener(new PurchaseVerifyListener(this, purchase))
            .addOnFailureListener(new PurchaseFailureListener(this));
    }

    /**
     * Builds the runnable from flowParams, then runs it now if connected or starts a connection
     * with it as the work to run afterwards.
     */
    public void executeOrQueue(G flowParams, String sku)
    {
        Runnable runnable = new LaunchPurchaseFlowRunnable(this, null, flowParams);
        if (this.connected)
        {
            runnable.run();
        }
        else
        {
            startServiceConnection(runnable);
        }
    }

    public void queryPurchases()
    {
        Runnable runnable = new QueryPurchasesRunnable(this);
        if (connected)
            runnable.run();
        else
            startServiceConnection(runnable);
    }

    /**
     * Same run-now-or-connect-first pattern as executeOrQueue, with skuList, sku and listener
     * passed to the runnable.
     */
    public void querySkuDetails(String sku, List<String> skuList, H listener)
    {
        Runnable runnable = new QuerySkuDetailsRunnable(this, skuList, sku, listener);
        if (connected)
        {
            runnable.run();
        }
        else
        {
            startServiceConnection(runnable);
        }
    }

    @Override
    public void b(z billingResult, List<E> updatedPurchases)
    {
        // Only result code 0 leads to verification; code 1 is logged at info level and any other
        // code as a warning, and in those cases the list is not read.
        if (billingResult.a == 0)
        {
            for (E p: updatedPurchases) {
                // Any purchaseState other than 4 gives state 1 and is verified, including a
                // missing one, which defaults to 1. For example 0 or 1 maps to 1, while 4 maps to
                // 2 and is skipped.
                int state = p.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                // handle purchase success
                if (state == 1) onPurchasesSuccess(p);
            }
        }
        else if (billingResult.a == 1) //user cancelled
        {
            Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        }
        else
        {
            Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + billingResult.a);
        }

    }
}
