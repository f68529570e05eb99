/* Stand-in for the interstitial ad (com.google.android.gms.ads.InterstitialAd): loads without network and shows as flags and listener calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public final Impl impl;

    public InterstitialAd(Context context) {
        this.impl = new Impl(context);
    }

    public void setAdUnitId(String adUnitId) {
        impl.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        impl.listener = listener;
    }

    /* The internal ad whose loading, state and showing the app reaches directly. */
    public static class Impl {
        final Context context;
        String adUnitId;
        AdListener listener;
        private boolean loaded;
        private boolean loading;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        Impl(Context context) {
            this.context = context;
        }

        /** Loads an ad for the request's extras; the result arrives on the main looper. */
        public void loadAd(Bundle requestExtras) {
            if (adUnitId == null) {
                throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
            }
            loading = true;
            mainHandler.post(() -> {
                loading = false;
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            });
        }

        public boolean isLoaded() {
            return loaded;
        }

        public boolean isLoading() {
            return loading;
        }

        /** Shows the loaded ad: opened now, closed once the main looper runs. */
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.onAdOpened();
                mainHandler.post(listener::onAdClosed);
            }
        }
    }
}
