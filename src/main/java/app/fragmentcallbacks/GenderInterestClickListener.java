/*
 * Debounced click handler that forwards each accepted click to
 * MatchFragment.onGenderInterestClick; the butterknife base class drops repeat clicks that arrive
 * too quickly.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.MatchFragment;
import com.raldera.stranger.fragment.MatchFragment_ViewBinding;

public class GenderInterestClickListener extends DebouncingOnClickListener {
    public final MatchFragment fragment;

    public GenderInterestClickListener(MatchFragment_ViewBinding binding, MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onGenderInterestClick();
    }
}
