/*
 * Debounced click handler for the gender interest dialog that sets selectedInterest and
 * immediately refreshes the tick marks from it. The view binding passed in is not used.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.GenderInterestDialogFragment_ViewBinding;

/**
 * Selects interest 0, men.
 */
public class GenderInterestMaleClickListener extends DebouncingOnClickListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestMaleClickListener(GenderInterestDialogFragment_ViewBinding binding, GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        // The field is assigned first because the next call reads it back from the fragment.
        fragment.selectedInterest = 0L;
        fragment.updateTickMarks(fragment.selectedInterest);
    }
}
