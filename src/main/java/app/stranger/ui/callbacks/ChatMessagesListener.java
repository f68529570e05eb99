package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.entity.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Live messages of the chat, oldest first. The newest PAGE are shown; showOlder adds a page of older
 * ones.
 */
public class ChatMessagesListener implements EventListener {
    public static final int PAGE = 20;
    public final MessageActivity activity;
    public List<Message> messages = new ArrayList<>();
    public int shown = PAGE;

    public ChatMessagesListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        if (value == null) {
            return;
        }
        List<Message> received = new ArrayList<>();
        for (DocumentSnapshot snapshot : ((QuerySnapshot) value).getDocuments()) {
            Map<String, Object> data = snapshot.getData();
            Number type = (Number) data.get("type");
            received.add(new Message(snapshot.getId(), (String) data.get("text"), (String) data.get("cuid"),
                    (String) data.get("uid"), type == null ? null : type.intValue(), (Long) data.get("sent")));
        }
        // Messages arriving after the first load widen the window, so none of them is hidden.
        if (activity.chatLoaded) {
            shown += Math.max(0, received.size() - messages.size());
        }
        messages = received;
        show();
        // Keeps the newest message in view unless the user is reading older ones.
        if (!activity.scrolledAwayFromNewest && !messages.isEmpty()) {
            activity.rvMessageList.scrollToPosition(activity.adapter.getItemCount() - 1);
        }
    }

    public final void show() {
        activity.adapter.messages = new ArrayList<>(messages.subList(Math.max(0, messages.size() - shown), messages.size()));
        activity.adapter.notifyDataSetChanged();
        activity.chatLoaded = true;
    }

    /**
     * Shows a page of older messages; false when all are shown.
     */
    public boolean showOlder() {
        if (shown >= messages.size()) {
            return false;
        }
        shown += PAGE;
        show();
        return true;
    }
}
