/* Stand-in for the purchases-updated listener (com.android.billingclient.api.PurchasesUpdatedListener). */
package d.a.a.a;

import java.util.List;

public interface F {
    void b(z result, List<E> purchases);
}
