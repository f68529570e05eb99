/*
 * Failure callback that ignores the exception and only calls resetButton on the gender interest
 * dialog, unlike GenderInterestToastErrorListener, which also shows a toast.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class GenderInterestErrorListener implements OnFailureListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestErrorListener(GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        GenderInterestDialogFragment.resetButton(fragment);
    }
}
