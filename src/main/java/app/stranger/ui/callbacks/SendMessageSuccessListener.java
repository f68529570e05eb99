package app.stranger.ui.callbacks;

import android.view.View;

import com.raldera.stranger.activity.MessageActivity;

import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

/**
 * sendMessage answered: the send button comes back; a sender short of coins is offered coins,
 * otherwise the field is cleared and a newly created chat is followed.
 */
public class SendMessageSuccessListener implements OnSuccessListener {
    public final MessageActivity activity;

    public SendMessageSuccessListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Map answer = (Map) ((HttpsCallableResult) o).data;
        activity.pbSendMessage.setVisibility(View.GONE);
        activity.btnSend.setVisibility(View.VISIBLE);
        if ("insufficient_coins".equals(answer.get("status"))) {
            activity.showBuyCoinDialog();
            return;
        }
        activity.etMessage.setText("");
        if (activity.chat.getChat_id() == null) {
            activity.chat.setChat_id((String) answer.get("chat_id"));
            activity.listenForMessages();
        }
    }
}
