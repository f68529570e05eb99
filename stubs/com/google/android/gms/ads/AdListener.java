/* Stand-in for the ads AdListener (com.google.android.gms.ads.AdListener): no-op callbacks that listeners override. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Failed to load, with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Opened (shown full screen). */
    public void onAdOpened() {
    }

    /** Closed. */
    public void onAdClosed() {
    }

    /** Loaded. */
    public void onAdLoaded() {
    }
}
