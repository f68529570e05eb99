/*
 * Failure listener for the report and block dialog's request: it tells the dialog's listener the
 * report failed, then dismisses the dialog. The listener reference is cast to SessionActivity, so
 * it must hold one when the failure arrives.
 */
package app.fragmentcallbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;

import app.stranger.ui.callbacks.SessionActivity;

public class ReportBlockFailureHandler implements OnFailureListener
{
    public final ReportAndBlockDialogFragment fragment;
    public ReportBlockFailureHandler(ReportAndBlockDialogFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Exception e) {
        ((SessionActivity) ReportAndBlockDialogFragment.getListenerRef(this.fragment).get()).onReportFailed();
        this.fragment.dismissInternal(false);
    }
}
