/* Stand-in for the rewarded-ad callback (com.google.android.gms.ads.rewarded.RewardedAdCallback). */
package d.f.b.b.a.h;

public abstract class c_2 {
    /** The user earned the reward. */
    public abstract void a(a_2 rewardItem);

    /** The ad failed to show, with the error code. */
    public void a(int errorCode) {
    }

    /** The ad was closed. */
    public void a() {
    }
}
