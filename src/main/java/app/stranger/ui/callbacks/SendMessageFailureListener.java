package app.stranger.ui.callbacks;

import android.view.View;

import com.raldera.stranger.activity.MessageActivity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * sendMessage failed: the send button comes back and the text stays for another try.
 */
public class SendMessageFailureListener implements OnFailureListener {
    public final MessageActivity activity;

    public SendMessageFailureListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.pbSendMessage.setVisibility(View.GONE);
        activity.btnSend.setVisibility(View.VISIBLE);
    }
}
