/* Stand-in for the ad request (com.google.android.gms.ads.AdRequest); networkExtras holds the request's network extras. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = new Bundle(builder.extras);
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
