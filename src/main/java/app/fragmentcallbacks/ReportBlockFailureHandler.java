package app.fragmentcallbacks;

import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;

import app.stranger.ui.callbacks.SessionActivity;

public class ReportBlockFailureHandler implements d.f.b.b.k.e_2
{
    public final ReportAndBlockDialogFragment fragment;
    public ReportBlockFailureHandler(ReportAndBlockDialogFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void a(Exception e) {
        ((SessionActivity) ReportAndBlockDialogFragment.getListenerRef(this.fragment).get()).onReportFailed();
        this.fragment.f(false);
    }
}
