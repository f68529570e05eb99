/* Stand-in for the consume listener (com.android.billingclient.api.ConsumeResponseListener). */
package d.a.a.a;

public interface D {
    void a(z result, String purchaseToken);
}
