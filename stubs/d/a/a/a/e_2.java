/* Stand-in for the billing client's SKU details request, run in the background; the result reaches the listener on the main looper. */
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final v client;
    private final String skuType;
    private final List<String> skus;
    private final H listener;

    public e_2(v client, String skuType, List<String> skus, H listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        Bundle request = new Bundle();
        // Every SKU goes into one request here, whereas the library sends the list in batches of
        // 20.
        request.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
        Bundle response = client.service.getSkuDetails(3, client.e.getPackageName(), skuType, request);
        int code = d.a.a.b.a_2.b(response, "BillingClient");
        z result = v.result(code, d.a.a.b.a_2.a(response, "BillingClient"));
        List<G> details = null;
        if (code == 0) {
            details = new ArrayList<>();
            List<String> jsons = response.getStringArrayList("DETAILS_LIST");
            if (jsons != null) {
                for (String json : jsons) {
                    details.add(new SkuDetails(json));
                }
            }
        }
        List<G> delivered = details;
        client.mainHandler.post(() -> listener.a(result, delivered));
        return null;
    }
}
