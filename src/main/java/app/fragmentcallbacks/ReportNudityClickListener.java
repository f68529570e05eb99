package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment_ViewBinding;

/**
 * Click handler that only forwards to the dialog's nudity report handler.
 */
public class ReportNudityClickListener extends c.a.b_2 {
    public final ReportAndBlockDialogFragment fragment;

    public ReportNudityClickListener(ReportAndBlockDialogFragment_ViewBinding view, ReportAndBlockDialogFragment fragmnet) {
        this.fragment = fragmnet;
    }

    @Override
    public void a(View view) {
       fragment.onReportNudityClick();
    }
}
