package app.webrtc;

import d.f.b.b.k.e_2;

/**
 * Reports a signal that could not be written as a channel error.
 */
public class SignalWriteListener implements e_2 {
    public final FirebaseRtcClient client;

    public SignalWriteListener(FirebaseRtcClient client) {
        this.client = client;
    }

    @Override
    public void a(Exception e) {
        client.postError("Signal write failed: " + e.getMessage());
    }
}
