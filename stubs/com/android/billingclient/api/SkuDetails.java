/* Stand-in for com.android.billingclient.api.SkuDetails: the plain name of d.a.a.a.G. */
package com.android.billingclient.api;

import d.a.a.a.G;

import org.json.JSONException;

public class SkuDetails extends G {
    public SkuDetails(String json) throws JSONException {
        super(json);
    }

    public String getSku() {
        return b();
    }

    public String getPrice() {
        return b.optString("price");
    }
}
