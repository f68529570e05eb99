package app.webrtc;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * What joining a room yields. The signalling store needs no client id, signalling URLs, or offer and
 * candidates carried in the join, so FirebaseRtcClient passes null for those and they are not kept.
 */
public class RoomConnectionParams {
    public final List<PeerConnection.IceServer> iceServers;
    public final boolean initiator;

    public RoomConnectionParams(List<PeerConnection.IceServer> iceServers, boolean initiator, String clientId,
            String signalingUrl, String signalingPostUrl, SessionDescription offer, List<IceCandidate> candidates) {
        this.iceServers = iceServers;
        this.initiator = initiator;
    }
}
