/*
 * Drives FirebaseRtcClient under Robolectric and checks what reaches its SignalingEvents listener.
 * Signal maps are handed to the client either directly through handleSignal or through the
 * Firestore signals collection. A Recorder collects every callback argument, in arrival order,
 * into one list. Each test reads that list with events.get(0) or counts entries by type. The
 * client helper builds a fresh Activity for each client. JUnit makes a new instance for every
 * test, so each test gets its own recorder, and all clients in a test share it.
 */
package app.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRtcClientTest {

    /**
     * Keeps each callback's argument as it arrives, so a test casts an entry back to IceCandidate,
     * SessionDescription, an array or String according to the callback it expects.
     */
    static class Recorder implements SignalingEvents {
        final List<Object> events = new ArrayList<>();

        public void onConnectedToRoom(RoomConnectionParams params) { events.add(params); }
        public void onRemoteDescription(SessionDescription description) { events.add(description); }
        public void onRemoteIceCandidate(IceCandidate candidate) { events.add(candidate); }
        public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) { events.add(candidates); }
        public void onChannelError(String description) { events.add(description); }
    }

    private final Recorder recorder = new Recorder();

    /**
     * Each call sets up a new Activity, so one test can hold an initiating and an answering client
     * that both report to the same recorder.
     */
    private FirebaseRtcClient client(boolean initiator) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new FirebaseRtcClient(activity, recorder, initiator);
    }

    @Test
    public void candidateIsParsedWithALongLabel() {
        // The label arrives as a Long, which is how Firestore hands back whole numbers; the
        // sdpMLineIndex check below shows the client narrows it to the int 1.
        Map<String, Object> message = Map.of("type", "candidate", "id", "audio", "label", 1L, "candidate", "candidate:1 1 udp 1 127.0.0.1 5000 typ host");
        client(false).handleSignal(message);
        IceCandidate candidate = (IceCandidate) recorder.events.get(0);
        assertEquals("audio", candidate.sdpMid);
        assertEquals(1, candidate.sdpMLineIndex);
        assertEquals("candidate:1 1 udp 1 127.0.0.1 5000 typ host", candidate.sdp);
    }

    @Test
    public void offerIsDroppedByTheInitiatorAndTakenByTheOtherSide() {
        // The initiator drops an incoming offer and records nothing, so the event read below can
        // only come from the second client.
        client(true).handleSignal(Map.of("type", "offer", "sdp", "v=0"));
        assertTrue(recorder.events.isEmpty());

        FirebaseRtcClient answering = client(false);
        // The answering client is put in CONNECTED before the offer is handed to it; the offer
        // then comes out as an OFFER description carrying the same sdp text.
        answering.state = FirebaseRtcClient.ConnectionState.CONNECTED;
        answering.handleSignal(Map.of("type", "offer", "sdp", "v=0"));
        SessionDescription offer = (SessionDescription) recorder.events.get(0);
        assertEquals(SessionDescription.Type.OFFER, offer.type);
        assertEquals("v=0", offer.description);
    }

    @Test
    public void aRestartKeepsOneSignalsSubscription() {
        FirebaseRtcClient client = client(true);
        // The room id matches the chats/room1/signals path written below.
        client.roomConfig = new RoomParams("room1");
        client.connect();
        client.restart();
        // The signal is marked as coming from the other side (initiator false); if restart left a
        // second subscription, the candidate would be delivered twice and the count would be 2.
        FirebaseFirestore.getInstance().collection("chats").document("room1").collection("signals").add(Map.of("type", "candidate", "initiator", false,
                "id", "audio", "label", 0L, "candidate", "candidate:1"));
        // Runs the queued main-looper work so the snapshot delivery reaches the recorder before
        // the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.events.stream().filter(e -> e instanceof IceCandidate).count());
    }

    @Test
    public void unknownTypeIsReportedToTheListener() {
        FirebaseRtcClient client = client(false);
        // bye is not a handled type; the client's handler looper is idled first, so a report
        // posted there has arrived before the check.
        client.handleSignal(Map.of("type", "bye"));
        shadowOf(client.handler.getLooper()).idle();
        assertEquals(1, recorder.events.size());
        assertTrue(((String) recorder.events.get(0)).startsWith("Unexpected TCP message: "));
    }
}
