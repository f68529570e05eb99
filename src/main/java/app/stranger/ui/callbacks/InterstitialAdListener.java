package app.stranger.ui.callbacks;

import com.google.android.gms.ads.AdListener;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.fragment.MatchFragment;

/**
 * When the interstitial shown for a Find Match tap closes, the next one loads and the search on
 * the current match tab starts.
 */
public class InterstitialAdListener extends AdListener {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
        Object page = MainActivity.getPagerAdapter(activity).getItem(activity.viewPager.getCurrentItem());
        if (page instanceof MatchFragment) {
            ((MatchFragment) page).startMatchSearch();
        }
    }
}
