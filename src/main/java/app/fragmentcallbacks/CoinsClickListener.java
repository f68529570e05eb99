/*
 * Debounced click handler that forwards each accepted click to MatchFragment.onCoinsClicked; it
 * holds only the fragment given at construction.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.MatchFragment;
import com.raldera.stranger.fragment.MatchFragment_ViewBinding;

public class CoinsClickListener extends DebouncingOnClickListener {
    public final MatchFragment fragment;

    public CoinsClickListener(MatchFragment_ViewBinding binding, MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCoinsClicked();
    }
}
