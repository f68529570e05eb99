/*
 * Signals a WebRTC call through Firestore documents under the room's chat document, and fetches
 * ICE servers over HTTP from a URL held in Remote Config. connect, called directly or on the first
 * offer or answer a non-initiator handles, fetches the servers, reports them to the
 * SignalingEvents callback, marks the client CONNECTED and then subscribes SignalsListener to the
 * room's signals. handleSignal turns incoming signal maps into callback events, and sendSignal
 * writes outgoing ones. roomConfig must be set before connect or sendSignal.
 */
package app.webrtc;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.stranger.constants.AppPreferences;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public class FirebaseRtcClient implements SignalingClient {

    /**
     * Weak references do not keep the callback or activity alive; get() returns null once they are
     * collected.
     */
    public WeakReference<SignalingEvents> eventsRef;
    public boolean initiator;
    public WeakReference<Activity> activityRef;
    public String internalUserId;
    public RoomParams roomConfig;
    /**
     * connect checks only for CONNECTED, so NEW and CLOSED both let it run again.
     */
    public ConnectionState state;
    public ListenerRegistration signalRegistration;
    /**
     * Bound to the looper of a thread started in the constructor; postError runs its tasks there.
     */
    public final Handler handler;

    /**
     * Dispatches one signal by its type field: a candidate goes to the callback singly, a removal
     * list as an array, and an offer or answer as a session description. Offers and answers
     * convert the type string with fromCanonicalForm, so it must be the lowercase canonical form.
     * Any other type, for example "bye", is reported as an error on the handler thread.
     */
    public final void handleSignal(Map<String, Object> message) {
        String type = (String) message.get("type");
        if (type.equals("candidate")) {
            IceCandidate candidate = parseIceCandidate(message);
            eventsRef.get().onRemoteIceCandidate(candidate);
        } else
            if (type.equals("remove-candidates")) {
            // Firestore returns array fields as lists of maps, each with the same id, label and
            // candidate keys as a single candidate.
            List<Map<String, Object>> candidateProperties =
                    (List<Map<String, Object>>) message.get("candidates");
            IceCandidate[] candidates = new IceCandidate[candidateProperties.size()];

            for(int j = 0; j < candidateProperties.size(); j++) {
                candidates[j] = parseIceCandidate(candidateProperties.get(j));
            }
            eventsRef.get().onRemoteIceCandidatesRemoved(candidates);
        } else
            if (type.equals("answer")) {
            // A non-initiator's first offer or answer triggers connect, so ICE servers are fetched
            // and the room reported before the description is delivered.
            if (!this.initiator && this.state != ConnectionState.CONNECTED) {
                this.connect();
            }

            SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), (String)message.get("sdp"));
            this.eventsRef.get().onRemoteDescription(sdp);
        } else
            if (type.equals("offer")) {
            if (!this.initiator && this.state != ConnectionState.CONNECTED) {
                this.connect();
            }

            // Only the answering side applies a remote offer.
            if (this.initiator) {
                return;
            }

            SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), (String)message.get("sdp"));
            this.eventsRef.get().onRemoteDescription(sdp);
        } else {
            String msg = "Unexpected TCP message: " + message;
            this.postError(msg);
        }
    }

    /**
     * Flattens the JSON reply: each iceServers entry yields one IceServer per URL in its urls
     * array, all sharing that entry's username and credential, which default to empty strings. For
     * example, one entry with two urls gives two servers with the same credentials. A non-200
     * status throws IOException; a malformed body or missing array throws JSONException.
     */
    public final List<PeerConnection.IceServer> fetchTurnServers(String url) throws IOException, JSONException {
        List<PeerConnection.IceServer> turnServers = new ArrayList();
        Log.d("FirebaseRTCClient", "Request TURN from: " + url);
        HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("REFERER", "https://appr.tc");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        if (connection.getResponseCode() == 200) {
            InputStream responseStream = connection.getInputStream();
            // The \A delimiter matches only at input start, so next() returns the whole body; an
            // empty body yields "", which JSONObject rejects.
            Scanner scanner = (new Scanner(responseStream, "UTF-8")).useDelimiter("\\A");
            String response = scanner.hasNext() ? scanner.next() : "";
            connection.disconnect();
            // The response carries TURN credentials, so only its size is logged.
            Log.d("FirebaseRTCClient", "TURN response length: " + response.length());
            JSONObject responseJSON = new JSONObject(response);
            JSONArray iceServers = responseJSON.getJSONArray("iceServers");

            for(int i = 0; i < iceServers.length(); ++i) {
                JSONObject server = iceServers.getJSONObject(i);
                JSONArray turnUrls = server.getJSONArray("urls");
                String username = server.has("username") ? server.getString("username") : "";
                String credential = server.has("credential") ? server.getString("credential") : "";

                for(int j = 0; j < turnUrls.length(); ++j) {
                    String turnUrl = turnUrls.getString(j);
                    PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(turnUrl).setUsername(username).setPassword(credential).createIceServer();
                    turnServers.add(iceServer);
                }
            }

            return turnServers;
        } else {
            // With a null key HttpURLConnection returns the status line, for example "HTTP/1.1 404
            // Not Found".
            String statusLine = connection.getHeaderField(null);
            connection.disconnect();
            throw new IOException("Non-200 response when requesting TURN server from " + url + " : " + statusLine);
        }
    }

    /**
     * The fetch runs on the calling thread and can block for the 5-second timeouts. A failed fetch
     * or parse falls back to an empty list, so the call proceeds without TURN servers.
     */
    public final void connect() {
        if (this.state != ConnectionState.CONNECTED) {
            List turnServers;
            String url = FirebaseRemoteConfig.getInstance().getString("ice_servers_url");
            try {
                turnServers = this.fetchTurnServers(url);
            } catch (IOException e) {
                e.printStackTrace();
                turnServers = new ArrayList<>();
            } catch (JSONException e) {
                e.printStackTrace();
                turnServers = new ArrayList<>();
            }
            RoomConnectionParams roomConnectionParams = new RoomConnectionParams(turnServers, this.initiator, null, null, null, null, null);
            this.eventsRef.get().onConnectedToRoom(roomConnectionParams);
            this.state = ConnectionState.CONNECTED;

            // Subscribing last means signals arriving afterwards see CONNECTED and do not call
            // connect again. A restart drops the earlier subscription first.
            String roomId = this.roomConfig.roomId;
            if (this.signalRegistration != null) {
                this.signalRegistration.remove();
            }
            this.signalRegistration = FirebaseFirestore.getInstance().collection("chats").document(roomId).collection("signals").addSnapshotListener(new SignalsListener(this));

        }
    }

    /**
     * Rethrows JSONException unchecked so callers need no try block.
     */
    public static void putJsonValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the keys written by iceCandidateToJson. Firestore stores integers as Long, so label is
     * unboxed as Long and narrowed to int.
     */
    public static IceCandidate parseIceCandidate(Map<String, Object> properties) {
        String id = (String)properties.get("id");
        int label = (int)((Long)properties.get("label")).longValue();
        String candidate = (String)properties.get("candidate");
        return new IceCandidate(id, label, candidate);
    }

    public final JSONObject iceCandidateToJson(IceCandidate candidate) {
        JSONObject json = new JSONObject();
        putJsonValue(json, "label", candidate.sdpMLineIndex);
        putJsonValue(json, "id", candidate.sdpMid);
        putJsonValue(json, "candidate", candidate.sdp);
        return json;
    }
    /**
     * Resetting state lets connect's guard pass, so it refetches ICE servers and resubscribes.
     */
    public final void restart() {
        this.state = ConnectionState.NEW;
        this.connect();
    }

    /**
     * After disconnect quits the looper, posted tasks are no longer run.
     */
    public final void postError(String msg) {
        this.handler.post(new ErrorLogTask(this, msg));
    }

    /**
     * The internal id is null if preferences never stored one.
     */
    public FirebaseRtcClient(Activity activity, SignalingEvents events, boolean isInitiator) {

        activityRef = new WeakReference<>(activity);
        eventsRef = new WeakReference<>(events);
        this.initiator = isInitiator;

        AppPreferences appPreferences = AppPreferences.getInstance(activityRef.get());
        this.internalUserId = appPreferences.preferences.getString("USER_INTERNAL_ID", null);

        this.state = ConnectionState.NEW;
        HandlerThread handlerThread = new HandlerThread("FirebaseRTCClient");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Removes the signal listener only if connect registered one, and ends the error thread once
     * its queued tasks have run.
     */
    public final void disconnect() {
        this.state = ConnectionState.CLOSED;
        if (signalRegistration != null) {
            signalRegistration.remove();
        }
        this.handler.getLooper().quitSafely();
    }

    /**
     * Each signal becomes a new auto-id document in the room's signals collection; write failures
     * go to SignalWriteListener.
     */
    public final void sendSignal(Map<String, Object> map) {
        FirebaseFirestore.getInstance()
                .collection("chats")
                .document(this.roomConfig.roomId)
                .collection("signals")
                .add(map)
                .addOnFailureListener(new SignalWriteListener(this));
    }

    enum ConnectionState {
        NEW,
        CONNECTED,
        CLOSED,
        ERROR;

        private ConnectionState() {
        }
    }
}
