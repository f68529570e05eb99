package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment_ViewBinding;

/**
 * Click handler that only forwards to the dialog's harassment report handler.
 */
public class ReportHarassmentClickListener extends c.a.b_2 {
    public final ReportAndBlockDialogFragment fragment;

    public ReportHarassmentClickListener(ReportAndBlockDialogFragment_ViewBinding view, ReportAndBlockDialogFragment fragmnet) {
        this.fragment = fragmnet;
    }

    @Override
    public void a(View view) {
        fragment.onReportHarassmentClick();
    }
}
