/*
 * Reacts to a submitted report using two flags taken from the dialog's chat: chatCreated when it
 * has a chat id, and isMatch when it is a Match. The chats listener hears onReported with both
 * flags before any follow-up call runs, and dismissal comes last.
 */
package app.fragmentcallbacks;

import android.content.Context;
import android.widget.Toast;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.Match;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;

import app.stranger.ui.callbacks.SessionActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs when a report submit succeeds. It notifies the chats listener, makes follow-up calls for
 * the chat and match ids, shows a toast, tells the session activity, and then calls dismissInternal(false).
 */
public class ReportSubmitSuccessListener implements OnSuccessListener {
    public final ReportAndBlockDialogFragment dialogFragment;

    public ReportSubmitSuccessListener(ReportAndBlockDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Example: a plain chat whose id is null gives onReported(false, false), no follow-up
        // calls, then the toast.
        boolean chatCreated = ReportAndBlockDialogFragment.getChat(dialogFragment).getChat_id() != null;
        boolean isMatch = ReportAndBlockDialogFragment.getChat(dialogFragment) instanceof Match;
        ReportAndBlockDialogFragment.getChatsListener(dialogFragment).onReported(isMatch, chatCreated);
        // A chat with no id skips this call; a Match that also has a chat id runs both this call
        // and the one below.
        if (chatCreated) {
            b.v.S.a(ReportAndBlockDialogFragment.getUid(dialogFragment),
                    ReportAndBlockDialogFragment.getChat(dialogFragment).getChat_id(),
                    ReportAndBlockDialogFragment.getChatsListener(dialogFragment));
        }
        if (isMatch) {
            b.v.S.b(ReportAndBlockDialogFragment.getUid(dialogFragment),
                    ((Match) ReportAndBlockDialogFragment.getChat(dialogFragment)).getMatch_id(),
                    ReportAndBlockDialogFragment.getChatsListener(dialogFragment));
        }
        // The listener reference must be a Context for the toast and a SessionActivity for the
        // next line, or a cast fails.
        Toast.makeText((Context) ReportAndBlockDialogFragment.getListenerRef(dialogFragment).get(), R.string.yourReportReached,
                Toast.LENGTH_SHORT).show();
        ((SessionActivity) ReportAndBlockDialogFragment.getListenerRef(dialogFragment).get()).onReportCompleted();
        dialogFragment.dismissInternal(false);
    }
}
