/* Stand-in for com.google.android.gms.ads.AdRequest: the plain name of d.f.b.b.a.d_2. */
package com.google.android.gms.ads;

import d.f.b.b.a.d_2;

public class AdRequest extends d_2 {
    AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends d_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
