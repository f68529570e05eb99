package app.webrtc;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Live query on chats/<roomId>/signals. Each delivery holds the whole collection, so only signals not
 * handled before, and sent by the other side (the "initiator" tag differs from this client's), go to
 * handleSignal.
 */
public class SignalsListener implements EventListener {
    public final FirebaseRtcClient client;
    public final Set<String> handledIds = new HashSet<>();

    public SignalsListener(FirebaseRtcClient client) {
        this.client = client;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        if (error != null) {
            client.postError("Signal listener failed: " + error);
            return;
        }
        for (DocumentSnapshot snapshot : ((QuerySnapshot) value).getDocuments()) {
            Map<String, Object> signal = snapshot.getData();
            boolean fromInitiator = Boolean.TRUE.equals(signal.get("initiator"));
            if (handledIds.add(snapshot.getId()) && fromInitiator != client.initiator) {
                client.handleSignal(signal);
            }
        }
    }
}
