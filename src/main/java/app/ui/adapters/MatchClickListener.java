/*
 * Handles a tap on a match row. It records the tapped position on the adapter, then passes the
 * host fragment's activity and fragment manager, the adapter's userId, the match and the adapter
 * to S.a.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManagerImpl;

import b.v.S;

import com.raldera.stranger.adapter.VideoMatchesAdapter;
import com.raldera.stranger.entity.Match;

public class MatchClickListener implements View.OnClickListener {
    public final VideoMatchesAdapter adapter;
    public final int position;
    public final Match match;

    public MatchClickListener(final VideoMatchesAdapter adapter, final int position, final Match match) {
        this.adapter = adapter;
        this.position = position;
        this.match = match;
    }

    public void onClick(View view) {
        adapter.position = position;
        // requireActivity throws if the referenced fragment is not attached to an activity.
        Activity activity = adapter.fragmentRef.get().requireActivity();
        FragmentManagerImpl fragmentManager = adapter.fragmentRef.get().mFragmentManager;
        S.a(activity, fragmentManager, adapter.userId, match, adapter);
    }
}
