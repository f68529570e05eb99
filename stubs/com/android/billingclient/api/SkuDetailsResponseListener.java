/* Stand-in for com.android.billingclient.api.SkuDetailsResponseListener: the plain name of d.a.a.a.H. */
package com.android.billingclient.api;

import d.a.a.a.G;
import d.a.a.a.H;
import d.a.a.a.z;

import java.util.List;

public interface SkuDetailsResponseListener extends H {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails);

    @Override
    @SuppressWarnings("unchecked")
    default void a(z result, List<G> skuDetails) {
        // The client creates every list element as a SkuDetails.
        onSkuDetailsResponse(new BillingResult(result), (List<SkuDetails>) (List<?>) skuDetails);
    }
}
