/* Stand-in for the WebRTC peer connection (org.webrtc.PeerConnection). No media and no network: it keeps
   the descriptions and candidates exchanged and reports ICE connected once it holds both descriptions and
   a remote candidate. Callbacks arrive on the main looper. */
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PeerConnection {
    /**
     * Only three states here; the library's enum also has CHECKING, COMPLETED, FAILED and
     * DISCONNECTED.
     */
    public enum IceConnectionState {
        NEW,
        CONNECTED,
        CLOSED
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState state);
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<IceServer> iceServers;
    private final Observer observer;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState state = IceConnectionState.NEW;
    private int localCandidates;

    /**
     * This constructor is public here; in the library a connection comes from
     * PeerConnectionFactory.createPeerConnection.
     */
    public PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.iceServers = new ArrayList<>(iceServers);
        this.observer = observer;
    }

    public void createOffer(SdpObserver sdpObserver) {
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, newSdp());
        post(() -> sdpObserver.onCreateSuccess(offer));
    }

    public void createAnswer(SdpObserver sdpObserver) {
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, newSdp());
        post(() -> sdpObserver.onCreateSuccess(answer));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        post(sdpObserver::onSetSuccess);
        // Gathering yields one host candidate on the loopback address.
        localCandidates++;
        IceCandidate candidate = new IceCandidate("0", 0,
                "candidate:" + localCandidates + " 1 udp 2122260223 127.0.0.1 " + (49152 + random.nextInt(16384)) + " typ host");
        post(() -> observer.onIceCandidate(candidate));
        checkConnected();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        post(sdpObserver::onSetSuccess);
        checkConnected();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * This always returns true and never checks the candidate; the library can return false when
     * it cannot apply one.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        remoteCandidates.add(candidate);
        checkConnected();
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate candidate : candidates) {
            remoteCandidates.removeIf(c -> c.sdp.equals(candidate.sdp));
        }
        return true;
    }

    public boolean getStats(StatsObserver statsObserver) {
        post(() -> statsObserver.onComplete(new StatsReport[] {report()}));
        return true;
    }

    public void close() {
        state = IceConnectionState.CLOSED;
    }

    private StatsReport report() {
        StatsReport.Value[] values = {
                new StatsReport.Value("iceConnectionState", state.name()),
                new StatsReport.Value("iceServers", String.valueOf(iceServers.size())),
                new StatsReport.Value("localDescriptionBytes", String.valueOf(length(localDescription))),
                new StatsReport.Value("remoteDescriptionBytes", String.valueOf(length(remoteDescription))),
                new StatsReport.Value("localCandidates", String.valueOf(localCandidates)),
                new StatsReport.Value("remoteCandidates", String.valueOf(remoteCandidates.size()))
        };
        return new StatsReport("peerconnection", "peerConnection", System.currentTimeMillis(), values);
    }

    private static int length(SessionDescription description) {
        return description == null ? 0 : description.description.length();
    }

    private String newSdp() {
        return "v=0\r\no=- " + (random.nextLong() & Long.MAX_VALUE) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n";
    }

    private void checkConnected() {
        // The state turns connected as soon as both descriptions and one remote candidate exist,
        // with none of the connectivity checks that the library's ICE performs.
        if (state == IceConnectionState.NEW && localDescription != null && remoteDescription != null
                && !remoteCandidates.isEmpty()) {
            state = IceConnectionState.CONNECTED;
            post(() -> observer.onIceConnectionChange(IceConnectionState.CONNECTED));
        }
    }

    /**
     * The library calls observers on its signaling thread; here every callback waits in the main
     * looper's queue.
     */
    private void post(Runnable callback) {
        // A closed connection delivers nothing more.
        main.post(() -> {
            if (state != IceConnectionState.CLOSED) {
                callback.run();
            }
        });
    }
}
