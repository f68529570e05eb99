/* Stand-in for the consume parameters (com.android.billingclient.api.ConsumeParams): purchase token a, developer payload b. */
package d.a.a.a;

public class C {
    public String a;
    public String b;

    public C(String purchaseToken) {
        this.a = purchaseToken;
    }
}
