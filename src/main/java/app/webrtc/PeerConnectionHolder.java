/*
 * Pairs a required PeerConnection with a lifecycle state that starts INACTIVE; a null connection
 * throws NullPointerException.
 */
package app.webrtc;

import org.webrtc.PeerConnection;

public class PeerConnectionHolder {

    enum State {
        INACTIVE, STARTED, STOPPED
    }

    public final PeerConnection peerConnection;
    public State state;

    public PeerConnectionHolder(PeerConnection peerConnection) {
        this.state = State.INACTIVE;
        if (peerConnection == null) {
            throw new NullPointerException("The peer connection is null.");
        }

        this.peerConnection = peerConnection;
    }
}
