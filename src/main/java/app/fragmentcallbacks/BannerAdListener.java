/*
 * Ad listener for one banner slot in ChatsFragment that keeps banner loading moving down the list.
 * Whether the ad at itemIndex loads or fails, it asks the fragment to load the ad five positions
 * further on, e.g. index 3 leads to 8.
 */
package app.fragmentcallbacks;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.raldera.stranger.fragment.ChatsFragment;

public class BannerAdListener extends AdListener {

    public final ChatsFragment fragment;
    public final int itemIndex;

    public BannerAdListener(ChatsFragment fragment, int itemIndex)
    {
        this.fragment = fragment;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainActivity", "The previous banner ad failed to load. Attempting to load the next banner ad in the items list.");
        ChatsFragment.loadAdAtPosition(this.fragment, itemIndex + 5);
    }

    @Override
    public void onAdLoaded() {
        ChatsFragment.loadAdAtPosition(this.fragment, this.itemIndex + 5);
    }
}
