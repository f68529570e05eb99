/* Stand-in for the reward item handed to the rewarded-ad callback; implements com.google.android.gms.ads.rewarded.RewardItem. */
package d.f.b.b.a.h;

import com.google.android.gms.ads.rewarded.RewardItem;

public class a_2 implements RewardItem {
    private final int amount;

    public a_2(int amount) {
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
