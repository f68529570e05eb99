/*
 * Decides the next step once the user document is read on save. Choosing interest 2 goes straight
 * to updateInterest with no coin check; any other choice needs canAfford to accept the coins
 * field. Otherwise a PurchaseCoinDialogFragment is shown, carrying the match type and the coin
 * balance.
 */
package app.fragmentcallbacks;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.PurchaseCoinDialogFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

public class GenderInterestSuccessListener implements OnSuccessListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestSuccessListener(GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot userRecord = (DocumentSnapshot) result;
        // getData() is null for a missing document, which would throw here, so the user record
        // must exist; a document without a coins field yields null.
        Long coins = (Long) userRecord.getData().get("coins");
        // For example, interest 0 with no coins field passes null to canAfford, and if that is
        // refused the purchase dialog receives coins 0.
        if (GenderInterestDialogFragment.getSelectedInterest(fragment) == 2L
                || GenderInterestDialogFragment.canAfford(fragment, coins)) {
            GenderInterestDialogFragment.updateInterest(fragment, GenderInterestDialogFragment.getUserId(fragment));
        } else {
            PurchaseCoinDialogFragment dialogFragment = new PurchaseCoinDialogFragment();
            // Lets the purchase dialog reach this dialog through getTargetFragment, with request
            // code 0.
            dialogFragment.setTargetFragment(fragment, 0);
            Bundle args = new Bundle();
            args.putLong("match_type",GenderInterestDialogFragment.getMatchType(fragment));
            // The balance just read; a user without coins has none.
            args.putLong("coins", coins == null ? 0L : coins);
            dialogFragment.setArguments(args);
            FragmentManager fragmentManager = (FragmentManager) GenderInterestDialogFragment.getFragmentManagerRef(fragment).get();
            // With these flags set and no container view, the add op shows the fragment as a
            // dialog under its tag, as DialogFragment.show does.
            dialogFragment.mDismissed = false;
            dialogFragment.mShownByMe = true;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ((BackStackRecord) transaction).doAddOp(0, dialogFragment, "BUY_COIN_DIALOG_FRAGMENT", 1);
            transaction.commit();
        }
    }
}
