/* Stand-in for a purchase (com.android.billingclient.api.Purchase) read from the store's purchase JSON. */
package d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class E {
    public final JSONObject c;

    public E(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public String b() {
        return c.optString("productId");
    }

    public static class a_2 {
        public final List<E> a;
        public final z b;

        public a_2(z result, List<E> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
