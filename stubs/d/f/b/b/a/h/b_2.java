/* Stand-in for the rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd): loads without network; showing it grants the ad unit's reward. */
package d.f.b.b.a.h;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    // Coins every rewarded ad grants.
    static final int REWARD_AMOUNT = 10;

    public final a_2 a;

    public b_2(Context context, String adUnitId) {
        this.a = new a_2(context, adUnitId);
    }

    public static class a_2 {
        final Context context;
        final String adUnitId;
        private boolean loaded;
        private boolean shown;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Loads an ad for the request's extras; the callback is told on the main looper. */
        public void a(Bundle requestExtras, d_2 callback) {
            mainHandler.post(() -> {
                loaded = true;
                callback.a();
            });
        }

        /** Shows the ad once: the reward, then the close, arrive on the main looper. */
        public void a(Activity activity, c_2 callback) {
            if (shown) {
                callback.a(1);
                return;
            }
            if (!loaded) {
                callback.a(2);
                return;
            }
            shown = true;
            d.f.b.b.a.h.a_2 reward = new d.f.b.b.a.h.a_2(REWARD_AMOUNT);
            mainHandler.post(() -> {
                callback.a(reward);
                callback.a();
            });
        }
    }
}
