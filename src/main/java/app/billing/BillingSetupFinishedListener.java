/*
 * Receives the billing connection setup result. On response code 0 it marks the manager as
 * connected and then runs the optional follow-up action; a null result does nothing.
 */
package app.billing;

import android.util.Log;

import d.a.a.a.w;
import d.a.a.a.z;

public class BillingSetupFinishedListener implements w {
    public final BillingManager manager;
    public final Runnable onSetupFinished;

    public BillingSetupFinishedListener(final BillingManager manager, final Runnable onSetupFinished) {
        this.manager = manager;
        this.onSetupFinished = onSetupFinished;
    }

    public void a(final z billingResult) {
        if (billingResult != null) {
            Log.d("BillingManager", new StringBuilder("Setup finished. Response code: ").append(billingResult.a).toString());
            // Only code 0 counts as success; any other code is just logged, leaving connected
            // unchanged.
            if (billingResult.a == 0) {
                manager.connected = true;
                if (onSetupFinished != null) {
                    onSetupFinished.run();
                }
            }
        }
    }
}
