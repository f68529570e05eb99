package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment_ViewBinding;

/**
 * Click handler that only forwards to the dialog's wrong-gender report handler.
 */
public class ReportWrongGenderClickListener extends c.a.b_2 {
    public final ReportAndBlockDialogFragment fragment;

    public ReportWrongGenderClickListener(ReportAndBlockDialogFragment_ViewBinding view, ReportAndBlockDialogFragment fragmnet) {
        this.fragment = fragmnet;
    }

    @Override
    public void a(View view) {
        fragment.onReportWrongGenderClick();
    }
}
