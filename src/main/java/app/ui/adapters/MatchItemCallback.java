/*
 * Stores the adapter, match and position for one match row; it declares only these three fields
 * and the constructor that sets them.
 */
package app.ui.adapters;

import com.raldera.stranger.adapter.VideoMatchesAdapter;
import com.raldera.stranger.entity.Match;

public class MatchItemCallback implements VideoMatchesAdapter.ClickListener {
    public final Match match;
    public final int position;
    public final VideoMatchesAdapter adapter;

    public MatchItemCallback(final VideoMatchesAdapter adapter, final Match match, final int position) {
        this.adapter = adapter;
        this.match = match;
        this.position = position;
    }
}
