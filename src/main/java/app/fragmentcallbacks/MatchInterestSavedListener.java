/*
 * Runs once the new interest is saved. It resets the dialog's button and copies the selected
 * interest onto the listening match fragment's current user. It then asks that fragment's activity
 * to refresh the match fragments and dismisses the dialog.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.MatchFragment;

import com.google.android.gms.tasks.OnSuccessListener;

public class MatchInterestSavedListener implements OnSuccessListener {
    public final GenderInterestDialogFragment fragment;

    public MatchInterestSavedListener(GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        GenderInterestDialogFragment.resetButton(fragment);
        // The listener reference must hold a MatchFragment; any other object fails the casts that
        // follow.
        Object listener = GenderInterestDialogFragment.getListenerRef(fragment).get();
        long interest = GenderInterestDialogFragment.getSelectedInterest(fragment);
        ((MatchFragment) listener).getCurrentUser().setInterest(interest);
        ((MatchFragment) listener).activityRef.get().refreshMatchFragments();
        fragment.dismissInternal(false);
    }
}
