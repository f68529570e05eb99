/* Stand-in for the billing library's result (com.android.billingclient.api.BillingResult): response code a and debug message b. */
package d.a.a.a;

public class z {
    public int a;
    public String b;

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public int a;
        public String b = "";

        public z a() {
            z result = new z();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
