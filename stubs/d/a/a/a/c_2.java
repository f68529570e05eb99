/* Stand-in for the billing client (com.android.billingclient.api.BillingClient) as the app holds it. */
package d.a.a.a;

public abstract class c_2 {
    public abstract E.a_2 a(String skuType);
}
