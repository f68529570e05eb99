/* Stand-in for the billing client implementation (BillingClientImpl): binds the store's billing service and runs its requests on a background executor. */
package d.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class v extends BillingClient {
    public int a;
    public String b = "2.1.0";
    public final b_2 d_4;
    public final Context e;
    public final int f;
    public final int g;
    public a_2 i;
    public boolean j;
    public boolean k_3;
    public boolean l;
    public boolean m;
    public boolean n;
    public final boolean o;
    public final ResultReceiver q;

    IInAppBillingService service;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });

    public v(Context context, int childDirected, int underAgeOfConsent, boolean enablePendingPurchases,
            F listener) {
        this.e = context.getApplicationContext();
        this.f = childDirected;
        this.g = underAgeOfConsent;
        this.o = enablePendingPurchases;
        this.d_4 = new b_2(e, listener);
        this.q = new ResultReceiver(mainHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                z result = result(resultCode, d.a.a.b.a_2.a(resultData, "BillingClient"));
                d_4.a().b(result, resultCode == 0 ? d.a.a.b.a_2.a(resultData) : null);
            }
        };
    }

    static z result(int code, String message) {
        z.a_2 builder = z.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }

    public boolean c() {
        return a == 2 && service != null && i != null;
    }

    /** Runs task in the background; onTimeout runs on the main looper if the task is not done after timeout ms. */
    public <T> Future<T> a(Callable<T> task, long timeout, Runnable onTimeout) {
        Future<T> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        if (onTimeout != null) {
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    d.a.a.b.a_2.c("BillingClient", "Async task is taking too long, cancel it!");
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }

    public z b() {
        return A.l;
    }

    /** Whether the store supports skuType items on VR. */
    public z b(String skuType) {
        Future<Integer> future = a(() -> service.isBillingSupported(7, e.getPackageName(), skuType), 5000L, null);
        if (future == null) {
            return b();
        }
        try {
            return future.get(5000L, TimeUnit.MILLISECONDS) == 0 ? A.k : A.g;
        } catch (TimeoutException e) {
            return A.m;
        } catch (Exception e) {
            return A.l;
        }
    }

    public void a(z result) {
        mainHandler.post(() -> d_4.a().b(result, null));
    }

    @Override
    public E.a_2 a(String skuType) {
        if (!c()) {
            return new E.a_2(A.l, new ArrayList<>());
        }
        if (TextUtils.isEmpty(skuType)) {
            d.a.a.b.a_2.c("BillingClient", "Please provide a valid SKU type.");
            return new E.a_2(A.e, new ArrayList<>());
        }
        Future<E.a_2> future = a(() -> {
            // Only one getPurchases call is made, with no continuation token, so only the first
            // page of purchases comes back; the library keeps asking for pages while the response
            // carries a token.
            Bundle response = service.getPurchases(3, e.getPackageName(), skuType);
            int code = d.a.a.b.a_2.b(response, "BillingClient");
            if (code != 0) {
                return new E.a_2(result(code, d.a.a.b.a_2.a(response, "BillingClient")), new ArrayList<>());
            }
            return new E.a_2(A.k, d.a.a.b.a_2.a(response));
        }, 5000L, null);
        if (future == null) {
            return new E.a_2(b(), new ArrayList<>());
        }
        try {
            return future.get(5000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            return new E.a_2(A.m, new ArrayList<>());
        } catch (Exception e) {
            return new E.a_2(A.l, new ArrayList<>());
        }
    }

    public class a_2 implements ServiceConnection {
        private final w listener;

        // The second argument is never used: callers pass null.
        public a_2(w listener, Void unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // This stub accepts only a local binder. The library wraps a remote binder with
            // IInAppBillingService.Stub.asInterface. A service in another process gives null from
            // queryLocalInterface, so setup fails here.
            IInterface local = binder == null ? null : binder.queryLocalInterface(IInAppBillingService.DESCRIPTOR);
            if (!(local instanceof IInAppBillingService)) {
                a = 0;
                report(A.b);
                return;
            }
            IInAppBillingService connected = (IInAppBillingService) local;
            Future<Void> future = v.this.a(() -> {
                setUp(connected);
                return null;
            }, 30000L, null);
            if (future == null) {
                report(b());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The library also tells its listener that the service disconnected. Here no listener
            // is called, so callers learn of it only when c() turns false.
            service = null;
            a = 0;
        }

        private void setUp(IInAppBillingService connected) {
            String packageName = e.getPackageName();
            int inApp = highestVersion(connected, packageName, "inapp");
            int subs = highestVersion(connected, packageName, "subs");
            j = subs >= 3;
            k_3 = subs >= 5;
            l = inApp >= 6;
            m = inApp >= 8;
            n = inApp >= 9;
            if (inApp < 3) {
                a = 0;
                report(A.b);
            } else {
                service = connected;
                a = 2;
                report(A.k);
            }
        }

        private int highestVersion(IInAppBillingService connected, String packageName, String type) {
            for (int version = 9; version >= 3; version--) {
                if (connected.isBillingSupported(version, packageName, type) == 0) {
                    return version;
                }
            }
            return 0;
        }

        private void report(z result) {
            mainHandler.post(() -> listener.a(result));
        }
    }
}
