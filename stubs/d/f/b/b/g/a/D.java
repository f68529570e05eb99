/* Stand-in for the mobile ads initializer (MobileAds.initialize behind D.a()): no network, nothing to start. */
package d.f.b.b.g.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class D {
    private static final D instance = new D();

    public static D a() {
        return instance;
    }

    /** Initializes ads for appId; onInitialized, when given, runs on the main looper. */
    public void a(Context context, String appId, Bundle settings, Runnable onInitialized) {
        Log.d("Ads", "Mobile ads initialized for " + appId);
        if (onInitialized != null) {
            new Handler(Looper.getMainLooper()).post(onInitialized);
        }
    }
}
