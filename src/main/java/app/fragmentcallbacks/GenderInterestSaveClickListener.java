/*
 * Save click for the gender interest dialog. It locks the button, shows the progress bar, then
 * reads users/{userId} from Firestore. A successful read goes to GenderInterestSuccessListener and
 * a failed one to GenderInterestToastErrorListener.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.GenderInterestDialogFragment_ViewBinding;

import com.google.firebase.firestore.FirebaseFirestore;

public class GenderInterestSaveClickListener extends DebouncingOnClickListener {
    public final GenderInterestDialogFragment fragment;

    public GenderInterestSaveClickListener(GenderInterestDialogFragment_ViewBinding binding, GenderInterestDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        // Disabled before the asynchronous read starts, so a disabled button delivers no further
        // clicks while the read is pending.
        fragment.btnOk.setEnabled(false);
        fragment.pbGenderInteres.setVisibility(View.VISIBLE);
        FirebaseFirestore.getInstance().collection("users")
                .document(fragment.userId).get()
                .addOnSuccessListener(new GenderInterestSuccessListener(fragment))
                .addOnFailureListener(new GenderInterestToastErrorListener(fragment));
    }
}
