package app.webrtc;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import d.f.d.g.D;
import d.f.d.g.i_2;
import d.f.d.g.j_2;
import d.f.d.g.o;

/**
 * Live query on chats/<roomId>/signals. Each delivery holds the whole collection, so only signals not
 * handled before, and sent by the other side (the "initiator" tag differs from this client's), go to
 * handleSignal.
 */
public class SignalsListener implements j_2 {
    public final FirebaseRtcClient client;
    public final Set<String> handledIds = new HashSet<>();

    public SignalsListener(FirebaseRtcClient client) {
        this.client = client;
    }

    @Override
    public void a(Object value, o error) {
        if (error != null) {
            client.postError("Signal listener failed: " + error);
            return;
        }
        for (i_2 snapshot : ((D) value).b()) {
            Map<String, Object> signal = snapshot.b();
            boolean fromInitiator = Boolean.TRUE.equals(signal.get("initiator"));
            if (handledIds.add(snapshot.c()) && fromInitiator != client.initiator) {
                client.handleSignal(signal);
            }
        }
    }
}
