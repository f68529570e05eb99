/* Stand-in for the mobile ads initializer (MobileAds.initialize, through the instance getInstance() gives): no network, nothing to start. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileAds {
    private static final MobileAds instance = new MobileAds();

    public static MobileAds getInstance() {
        return instance;
    }

    /** Initializes ads for appId; onInitialized, when given, runs on the main looper. */
    public void initialize(Context context, String appId, Bundle settings, Runnable onInitialized) {
        Log.d("Ads", "Mobile ads initialized for " + appId);
        if (onInitialized != null) {
            new Handler(Looper.getMainLooper()).post(onInitialized);
        }
    }
}
