/*
 * Debounced click handler for the user profile dialog's report action. It forwards each accepted
 * click to onReportClick and keeps no state besides the fragment.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.UserProfileDetailDialogFragment;
import com.raldera.stranger.fragment.UserProfileDetailDialogFragment_ViewBinding;

public class ReportClickListener extends DebouncingOnClickListener {
    public final UserProfileDetailDialogFragment fragment;

    public ReportClickListener(UserProfileDetailDialogFragment_ViewBinding binding, UserProfileDetailDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onReportClick();
    }
}
