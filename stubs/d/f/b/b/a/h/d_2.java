/* Stand-in for the rewarded-ad load callback (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback). */
package d.f.b.b.a.h;

public abstract class d_2 {
    /** The ad loaded. */
    public void a() {
    }

    /** The ad failed to load, with the error code. */
    public void a(int errorCode) {
    }
}
