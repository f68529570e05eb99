/* Stand-in for the billing client's plain buy-intent request (store API 3). */
package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class q implements Callable<Bundle> {
    private final v client;
    private final String sku;
    private final String skuType;

    public q(v client, String sku, String skuType) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, client.e.getPackageName(), sku, skuType, null);
    }
}
