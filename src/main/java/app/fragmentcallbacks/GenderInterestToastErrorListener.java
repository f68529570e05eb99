package app.fragmentcallbacks;

import android.content.Context;
import android.widget.Toast;

import com.raldera.stranger.R;
import com.raldera.stranger.fragment.GenderInterestDialogFragment;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure handler for the user document read started by the save click. It shows a long error
 * toast and gives the save button back, so the user can try again.
 */
public class GenderInterestToastErrorListener implements OnFailureListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestToastErrorListener(GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // The activity reference must still hold a Context, because it is cast to one.
        Toast.makeText((Context) GenderInterestDialogFragment.getActivityRef(fragment).get(), R.string.problemUpdatingInterest,
                Toast.LENGTH_LONG).show();
        GenderInterestDialogFragment.resetButton(fragment);
    }
}
