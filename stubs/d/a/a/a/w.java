/* Stand-in for the billing setup listener (BillingClientStateListener.onBillingSetupFinished). */
package d.a.a.a;

public interface w {
    void a(z result);
}
