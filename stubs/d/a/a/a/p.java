/* Stand-in for the billing client's buy-intent request that replaces an old subscription SKU. */
package d.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class p implements Callable<Bundle> {
    private final v client;
    private final x flowParams;
    private final String sku;

    public p(v client, x flowParams, String sku) {
        this.client = client;
        this.flowParams = flowParams;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        ArrayList<String> oldSkus = new ArrayList<>();
        oldSkus.add(flowParams.b);
        extras.putStringArrayList("skusToReplace", oldSkus);
        return client.service.getBuyIntent(5, client.e.getPackageName(), sku, "subs", extras);
    }
}
