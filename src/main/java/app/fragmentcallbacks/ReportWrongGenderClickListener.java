/*
 * Debounced click handler on the report and block dialog that forwards each accepted click to
 * onReportWrongGenderClick. The view binding argument is accepted but not stored.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment_ViewBinding;

public class ReportWrongGenderClickListener extends DebouncingOnClickListener {
    public final ReportAndBlockDialogFragment fragment;

    public ReportWrongGenderClickListener(ReportAndBlockDialogFragment_ViewBinding binding, ReportAndBlockDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onReportWrongGenderClick();
    }
}
