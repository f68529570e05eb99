/* Stand-in for the SKU details listener (com.android.billingclient.api.SkuDetailsResponseListener). */
package d.a.a.a;

import java.util.List;

public interface H {
    void a(z result, List<G> skuDetails);
}
