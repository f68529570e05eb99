/* Stand-in for com.android.billingclient.api.BillingResult: the plain name of d.a.a.a.z. */
package com.android.billingclient.api;

import d.a.a.a.z;

public class BillingResult extends z {
    public BillingResult(z result) {
        this.a = result.a;
        this.b = result.b;
    }
}
