/*
 * Debounced click handler for the gender interest dialog that stores its value in selectedInterest
 * and then passes that field to updateTickMarks. The binding argument is only taken, never stored.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.GenderInterestDialogFragment_ViewBinding;

/**
 * Selects interest 1, women.
 */
public class GenderInterestFemaleClickListener extends DebouncingOnClickListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestFemaleClickListener(GenderInterestDialogFragment_ViewBinding binding, GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        // Written before updateTickMarks runs, so the tick marks are drawn from the value just
        // chosen.
        fragment.selectedInterest = 1L;
        fragment.updateTickMarks(fragment.selectedInterest);
    }
}
