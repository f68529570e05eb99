/*
 * Debounced click handler on the report and block dialog that passes each accepted click to
 * onReportNudityClick. It keeps the fragment and discards the binding.
 */
package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment_ViewBinding;

public class ReportNudityClickListener extends DebouncingOnClickListener {
    public final ReportAndBlockDialogFragment fragment;

    public ReportNudityClickListener(ReportAndBlockDialogFragment_ViewBinding binding, ReportAndBlockDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
       fragment.onReportNudityClick();
    }
}
