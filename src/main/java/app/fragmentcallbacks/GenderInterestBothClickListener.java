/*
 * Debounced click handler for the gender interest dialog. It writes its value into the fragment's
 * selectedInterest and hands that same field to updateTickMarks. The view binding argument is not
 * kept.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.GenderInterestDialogFragment_ViewBinding;

/**
 * Selects interest 2, both.
 */
public class GenderInterestBothClickListener extends DebouncingOnClickListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestBothClickListener(GenderInterestDialogFragment_ViewBinding binding, GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        // Repeat taps inside the ButterKnife debounce window never reach doClick, so the value is
        // written once per accepted tap.
        fragment.selectedInterest = 2L;
        fragment.updateTickMarks(fragment.selectedInterest);
    }
}
