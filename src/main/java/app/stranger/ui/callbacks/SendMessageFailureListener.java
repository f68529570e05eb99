package app.stranger.ui.callbacks;

import android.view.View;

import com.raldera.stranger.activity.MessageActivity;

import d.f.b.b.k.e_2;

/**
 * sendMessage failed: the send button comes back and the text stays for another try.
 */
public class SendMessageFailureListener implements e_2 {
    public final MessageActivity activity;

    public SendMessageFailureListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        activity.pbSendMessage.setVisibility(View.GONE);
        activity.btnSend.setVisibility(View.VISIBLE);
    }
}
