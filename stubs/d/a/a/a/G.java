/* Stand-in for SKU details (com.android.billingclient.api.SkuDetails) read from the store's SKU JSON. */
package d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class G {
    public final JSONObject b;

    public G(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public Long a() {
        return b.optLong("price_amount_micros");
    }

    public String b() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("skuDetailsToken");
    }
}
