/* Stand-in for com.google.android.gms.ads.rewarded.RewardItem: the amount a rewarded ad grants. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
