package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.UserProfileDetailDialogFragment;
import com.raldera.stranger.fragment.UserProfileDetailDialogFragment_ViewBinding;

/**
 * Click handler that only forwards to the profile dialog's report handler.
 */
public class ReportClickListener extends c.a.b_2 {
    public final UserProfileDetailDialogFragment fragment;

    public ReportClickListener(UserProfileDetailDialogFragment_ViewBinding view, UserProfileDetailDialogFragment fragmnet) {
        this.fragment = fragmnet;
    }
    @Override
    public void a(View view) {
        fragment.onReportClick();
    }
}
