/* Stand-in for com.android.billingclient.api.BillingClient: the plain name of d.a.a.a.c_2, with its SKU type names. */
package com.android.billingclient.api;

import d.a.a.a.c_2;

public abstract class BillingClient extends c_2 {
    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }
}
