/*
 * Drives one WebRTC peer connection for a call and relays its output through Events.
 * createPeerConnection must come first, since every other method uses the holder it sets. The
 * initiator then creates an offer, while the answering side waits for setRemoteDescription, whose
 * success callback creates the answer. Each created description is set locally and passed on, ICE
 * candidates and the connected state are forwarded, and close cancels stats polling and stops the
 * connection.
 */
package app.webrtc;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

/**
 * The peer-connection side of a call. The initiator offers, the other side answers once the offer is
 * in; local descriptions and candidates go to the events listener for signalling. Used on the main
 * thread, where the peer connection's callbacks also arrive; blocking work goes to the shared executor.
 */
public class CallServiceImpl implements PeerConnection.Observer, SdpObserver {
    /**
     * A single thread runs tasks one at a time in submission order; callers rely on this to put a
     * disconnect behind a connect.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Events {
        void onLocalDescription(SessionDescription description);

        void onIceCandidate(IceCandidate candidate);

        void onIceConnected();

        void onStatsReady(StatsReport[] reports);
    }

    public final Events events;
    public boolean initiator;
    public PeerConnectionHolder holder;
    public Timer statsTimer;

    public CallServiceImpl(Events events) {
        this.events = events;
    }

    public static Events getEvents(CallServiceImpl callService) {
        return callService.events;
    }

    public static void getStats(CallServiceImpl callService) {
        callService.holder.peerConnection.getStats(new StatsForwarder(callService));
    }

    public void createPeerConnection(List<PeerConnection.IceServer> iceServers, boolean initiator) {
        this.initiator = initiator;
        holder = new PeerConnectionHolder(new PeerConnection(iceServers, this));
        holder.state = PeerConnectionHolder.State.STARTED;
        if (initiator) {
            holder.peerConnection.createOffer(this);
        }
    }

    public void setRemoteDescription(SessionDescription description) {
        holder.peerConnection.setRemoteDescription(this, description);
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        holder.peerConnection.addIceCandidate(candidate);
    }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
        holder.peerConnection.removeIceCandidates(candidates);
    }

    /**
     * The timer has its own thread; the first task runs at once, then once every periodMs.
     */
    public void enableStatsEvents(long periodMs) {
        statsTimer = new Timer();
        statsTimer.schedule(new PeriodicStatsTask(this), 0, periodMs);
    }

    /**
     * Either part may be absent, so this works before any peer connection exists.
     */
    public void close() {
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        if (holder != null) {
            holder.peerConnection.close();
            holder.state = PeerConnectionHolder.State.STOPPED;
        }
    }

    @Override
    public void onCreateSuccess(SessionDescription description) {
        holder.peerConnection.setLocalDescription(this, description);
        events.onLocalDescription(description);
    }

    @Override
    public void onSetSuccess() {
        // The answering side answers once the remote offer is set.
        PeerConnection peerConnection = holder.peerConnection;
        // onSetSuccess also fires after each setLocalDescription. Requiring a remote description
        // and no local one means the answer is created only once, on the answering side, right
        // after the offer is set.
        if (!initiator && peerConnection.getRemoteDescription() != null && peerConnection.getLocalDescription() == null) {
            peerConnection.createAnswer(this);
        }
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        events.onIceCandidate(candidate);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        // Other ICE states, including failure or disconnection, are not reported.
        if (state == PeerConnection.IceConnectionState.CONNECTED) {
            events.onIceConnected();
        }
    }
}
