/* Stand-in for com.google.android.gms.ads.rewarded.RewardedAd: the plain name of d.f.b.b.a.h.b_2. */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import d.f.b.b.a.h.b_2;
import d.f.b.b.a.h.d_2;

public class RewardedAd extends b_2 {
    public RewardedAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(AdRequest request, d_2 callback) {
        a.a(request.a, callback);
    }
}
