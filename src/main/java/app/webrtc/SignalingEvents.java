package app.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * What a SignalingClient reports. onConnectedToRoom and onChannelError may arrive off the main thread.
 */
public interface SignalingEvents {
    void onConnectedToRoom(RoomConnectionParams params);

    void onRemoteDescription(SessionDescription description);

    void onRemoteIceCandidate(IceCandidate candidate);

    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    void onChannelError(String description);
}
