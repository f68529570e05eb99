package app.webrtc;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * What joining a room yields. The signalling store needs no client id, signalling URLs, or offer and
 * candidates carried in the join, so FirebaseRtcClient leaves those null.
 */
public class RoomConnectionParams {
    public final List<PeerConnection.IceServer> iceServers;
    public final boolean initiator;
    public final String clientId;
    public final String signalingUrl;
    public final String signalingPostUrl;
    public final SessionDescription offer;
    public final List<IceCandidate> candidates;

    public RoomConnectionParams(List<PeerConnection.IceServer> iceServers, boolean initiator, String clientId,
            String signalingUrl, String signalingPostUrl, SessionDescription offer, List<IceCandidate> candidates) {
        this.iceServers = iceServers;
        this.initiator = initiator;
        this.clientId = clientId;
        this.signalingUrl = signalingUrl;
        this.signalingPostUrl = signalingPostUrl;
        this.offer = offer;
        this.candidates = candidates;
    }
}
