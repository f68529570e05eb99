/*
 * On click, opens WatchRewardedAdActivity from the adapter's host fragment with request code
 * 26732. The outcome therefore arrives in that fragment's onActivityResult under the same code.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.raldera.stranger.activity.WatchRewardedAdActivity;
import com.raldera.stranger.adapter.VideoMatchesAdapter;

public class WatchAdClickListener implements View.OnClickListener {
    public final VideoMatchesAdapter adapter;

    public WatchAdClickListener(final VideoMatchesAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        final Intent intent = new Intent(adapter.fragmentRef.get().requireActivity(), WatchRewardedAdActivity.class);
        adapter.fragmentRef.get().startActivityForResult(intent, 26732);
    }
}
