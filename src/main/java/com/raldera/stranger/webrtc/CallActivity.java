/*
 * Runs one side of a video call. onCreate reads the room, role and HUD flag from the intent and
 * adds the HUD fragment. It then builds the peer-connection service and the signalling client and
 * starts the client's connect on the shared executor. When the room is joined, the peer connection
 * is made on the main thread. Local descriptions and candidates from the service become maps
 * tagged with this side's role and are sent through the client, while remote ones come back
 * through the SignalingEvents methods. Hang-up, skip and destruction all go through one guarded
 * end step.
 */
package com.raldera.stranger.webrtc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.raldera.stranger.R;

import app.stranger.constants.AppPreferences;
import app.webrtc.CallServiceImpl;
import app.webrtc.FirebaseRtcClient;
import app.webrtc.HudFragment;
import app.webrtc.RoomConnectionParams;
import app.webrtc.RoomParams;
import app.webrtc.SignalingEvents;
import app.webrtc.StatsHelper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

/**
 * The video call screen. Joins the room through FirebaseRtcClient; the initiator offers, the other side
 * answers, and candidates cross through chats/<roomId>/signals, each tagged with its sender's role.
 * Hang-up returns RESULT_OK; skip also returns "skip_match" so that the match tab starts a new search.
 */
public class CallActivity extends Activity implements SignalingEvents, CallServiceImpl.Events {
    public String roomId;
    public boolean initiator;
    public String preview;
    public boolean videoCall;
    public boolean displayHud;
    /**
     * Set on the first ICE connection; nothing here sets it back.
     */
    public boolean connected;
    /**
     * Once this is set, end does nothing more and a late room join is ignored.
     */
    public boolean ended;
    public FirebaseRtcClient client;
    public CallServiceImpl callService;
    public HudFragment hudFragment;
    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        Intent intent = getIntent();
        roomId = intent.getStringExtra("org.appspot.apprtc.ROOMID");
        initiator = intent.getBooleanExtra("initiator", false);
        preview = intent.getStringExtra("preview");
        // The screen defaults to a video call, and the HUD defaults to off.
        videoCall = intent.getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", true);
        displayHud = intent.getBooleanExtra("org.appspot.apprtc.DISPLAY_HUD", false);

        statusView = findViewById(R.id.call_status);
        findViewById(R.id.button_call_hang_up).setOnClickListener(v -> hangUp());
        findViewById(R.id.button_call_skip).setOnClickListener(v -> skip());

        hudFragment = new HudFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("org.appspot.apprtc.VIDEO_CALL", videoCall);
        arguments.putBoolean("org.appspot.apprtc.DISPLAY_HUD", displayHud);
        hudFragment.setArguments(arguments);
        // The helper is given before the fragment is committed, so stats can be shown once the
        // fragment has started.
        hudFragment.statsHelper = new StatsHelper(hudFragment);
        getFragmentManager().beginTransaction().add(R.id.hud_fragment_container, hudFragment).commit();

        // The service is created first, since signalling events reaching this activity call into
        // it.
        callService = new CallServiceImpl(this);
        client = new FirebaseRtcClient(this, this, initiator);
        // The room must be set before connect is queued below.
        client.roomConfig = new RoomParams(roomId);
        // connect fetches the ICE servers over HTTP, so it runs on the shared executor.
        CallServiceImpl.executor.execute(client::connect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setOnlineStatus(3);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setOnlineStatus(1);
    }

    /**
     * Writes only the "online" field of the user's document: 3 while the call is shown, 1 when paused.
     */
    public final void setOnlineStatus(int online) {
        // The user id comes from stored preferences under USER_INTERNAL_ID.
        FirebaseFirestore.getInstance().collection("users").document(AppPreferences.getInstance(this).preferences.getString("USER_INTERNAL_ID", null)).update("online", online);
    }

    @Override
    protected void onDestroy() {
        // After hang-up or skip, end has already run and returns at once.
        end();
        super.onDestroy();
    }

    public void hangUp() {
        end();
        setResult(RESULT_OK);
        finish();
    }

    public void skip() {
        end();
        // Uses the same result code as hang-up; only the extra tells the two apart.
        setResult(RESULT_OK, new Intent().putExtra("skip_match", true));
        finish();
    }

    private void end() {
        if (ended) {
            return;
        }
        ended = true;
        // The peer connection is closed at once on the main thread; the signalling disconnect
        // follows on the executor.
        callService.close();
        // Queued behind a connect still running, so the listener it registers is removed too.
        CallServiceImpl.executor.execute(client::disconnect);
    }

    private void send(Map<String, Object> signal) {
        // SignalsListener compares this role tag, so each side drops the signals it sent itself.
        signal.put("initiator", initiator);
        client.sendSignal(signal);
    }

    @Override
    public void onConnectedToRoom(RoomConnectionParams params) {
        runOnUiThread(() -> {
            // The join is reported off the main thread; if end ran in the meantime, no peer
            // connection is made.
            if (!ended) {
                callService.createPeerConnection(params.iceServers, params.initiator);
            }
        });
    }

    @Override
    public void onRemoteDescription(SessionDescription description) {
        callService.setRemoteDescription(description);
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        callService.addRemoteIceCandidate(candidate);
    }

    @Override
    public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        callService.removeRemoteIceCandidates(candidates);
    }

    @Override
    public void onChannelError(String description) {
        runOnUiThread(() -> statusView.setText(R.string.call_error));
    }

    @Override
    public void onLocalDescription(SessionDescription description) {
        Map<String, Object> signal = new HashMap<>();
        // canonicalForm gives lower-case names such as offer and answer.
        signal.put("type", description.type.canonicalForm());
        signal.put("sdp", description.description);
        send(signal);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        Map<String, Object> signal = new HashMap<>();
        JSONObject json = client.iceCandidateToJson(candidate);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // The store keeps the whole-number label as a Long, which parseIceCandidate expects.
            signal.put(key, json.opt(key));
        }
        // This is put after the copy, so it overrides any type key that came from the JSON.
        signal.put("type", "candidate");
        send(signal);
    }

    @Override
    public void onIceConnected() {
        connected = true;
        statusView.setText(R.string.call_connected);
        if (displayHud) {
            // Stats are polled every 1000 ms, and only when the HUD was requested.
            callService.enableStatsEvents(1000);
        }
    }

    @Override
    public void onStatsReady(StatsReport[] reports) {
        hudFragment.statsHelper.show(reports);
    }
}
