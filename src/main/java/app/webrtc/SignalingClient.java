package app.webrtc;

import java.util.Map;

/**
 * The signalling side of a call: joins the room, sends signals to the other side and leaves.
 */
public interface SignalingClient {
    void connect();

    void disconnect();

    void sendSignal(Map<String, Object> signal);
}
