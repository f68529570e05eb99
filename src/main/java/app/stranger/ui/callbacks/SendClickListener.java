/*
 * Routes a tap to MessageActivity.onSendMessage.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.activity.MessageActivity_ViewBinding;

public class SendClickListener extends DebouncingOnClickListener {
    final public MessageActivity activity;

    public SendClickListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener passes on only the first of several quick taps, so a message is
     * not sent twice by one burst.
     */
    @Override
    public void doClick(View view) {
        activity.onSendMessage();
    }
}
