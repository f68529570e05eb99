package app.fragmentcallbacks;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;

import d.f.b.b.k.e_2;

/**
 * Failure handler for the interest update. It only resets the save button.
 */
public class GenderInterestErrorListener implements e_2 {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestErrorListener(GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Exception e) {
        GenderInterestDialogFragment.resetButton(fragment);
    }
}
