/* Stand-in for the interstitial ad (com.google.android.gms.ads.InterstitialAd): loads without network and shows as flags and listener calls. */
package d.f.b.b.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public final a_2 a;

    public i_2(Context context) {
        this.a = new a_2(context);
    }

    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    public static class a_2 {
        final Context context;
        String adUnitId;
        b_2 listener;
        private boolean loaded;
        private boolean loading;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        a_2(Context context) {
            this.context = context;
        }

        /** Loads an ad for the request's extras; the result arrives on the main looper. */
        public void a(Bundle requestExtras) {
            if (adUnitId == null) {
                throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
            }
            loading = true;
            mainHandler.post(() -> {
                loading = false;
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            });
        }

        public boolean b() {
            return loaded;
        }

        public boolean c() {
            return loading;
        }

        /** Shows the loaded ad: opened now, closed once the main looper runs. */
        public void d() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.b();
                mainHandler.post(listener::c);
            }
        }
    }
}
