/*
 * Forwards a tap to ProfileFragment.showLegalIssues with index 1, keeping only the fragment from
 * what it is given.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.ProfileFragment;
import com.raldera.stranger.fragment.ProfileFragment_ViewBinding;

public class TermsOfUseClickListener extends DebouncingOnClickListener {
    public final ProfileFragment fragment;

    /**
     * DebouncingOnClickListener runs this only for the first of several quick taps, so the legal
     * view is not opened twice.
     */
    @Override
    public void doClick(View view) {
        // Passes 1 to showLegalIssues; PrivacyPolicyClickListener passes 0 for the other entry.
        this.fragment.showLegalIssues(1);
    }

    public TermsOfUseClickListener(ProfileFragment_ViewBinding binding, ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
