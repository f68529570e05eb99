/* Stand-in for the purchase flow parameters (com.android.billingclient.api.BillingFlowParams). */
package d.a.a.a;

public class x {
    public G a;
    public String b;
    public String c;
    public boolean d;
    public int e;
    public String f;

    public boolean a() {
        return d;
    }
}
