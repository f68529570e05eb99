/*
 * Drives two call screens in the same room under Robolectric, the caller with the HUD and the
 * callee without, through a real signalling round. It waits until both report an ICE connection
 * and checks the signal documents written to the store. It checks that the caller's HUD shows
 * stats only after its toggle is pressed, then ends one side by hang-up and the other by skip.
 */
package app.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raldera.stranger.R;
import com.raldera.stranger.webrtc.CallActivity;

import com.google.firebase.firestore.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    /**
     * setup takes each screen through create, start and resume, so connect is already queued when
     * it returns.
     */
    private static CallActivity open(String roomId, boolean initiator, boolean hud) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)
                .putExtra("org.appspot.apprtc.ROOMID", roomId)
                .putExtra("org.appspot.apprtc.DISPLAY_HUD", hud)
                .putExtra("initiator", initiator)
                .putExtra("preview", "preview-url");
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    // Runs the shared executor and the main looper until the condition holds.
    private static void settle(BooleanSupplier done) throws Exception {
        // The loop runs at most 300 rounds of about 5 ms sleep plus work, so the wait is bounded.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The executor has one thread, so waiting for an empty task means every earlier task,
            // such as connect, has finished.
            CallServiceImpl.executor.submit(() -> { }).get();
            // Runs work posted with runOnUiThread, such as setting up the peer connection after a
            // join.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void twoScreensConnectThroughTheStoreThenHangUpAndSkip() throws Exception {
        // A fresh room id keeps signals from other runs out of the count below.
        String roomId = "room-" + System.nanoTime();
        CallActivity caller = open(roomId, true, true);
        CallActivity callee = open(roomId, false, false);
        settle(() -> caller.connected && callee.connected);
        assertTrue(caller.connected && callee.connected);
        assertEquals("Connected", callee.statusView.getText().toString());

        List<String> types = new ArrayList<>();
        for (String path : Store.paths()) {
            if (path.startsWith("chats/" + roomId + "/signals/")) {
                types.add((String) Store.get(path).get("type"));
            }
        }
        Collections.sort(types);
        // Sorted, the expected list reads as one offer, one answer and two candidates.
        assertEquals(List.of("answer", "candidate", "candidate", "offer"), types);

        HudFragment hud = caller.hudFragment;
        settle(() -> hud.connectionStat.getText().toString().contains("iceConnectionState: CONNECTED"));
        assertTrue(hud.connectionStat.getText().toString().contains("remoteCandidates: 1"));
        assertEquals(View.INVISIBLE, hud.connectionStat.getVisibility());
        hud.debugToggleButton.performClick();
        assertEquals(View.VISIBLE, hud.connectionStat.getVisibility());

        caller.findViewById(R.id.button_call_hang_up).performClick();
        assertTrue(caller.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(caller).getResultCode());
        // Waits for the disconnect that hang-up queued on the executor.
        CallServiceImpl.executor.submit(() -> { }).get();
        assertEquals(FirebaseRtcClient.ConnectionState.CLOSED, caller.client.state);

        callee.findViewById(R.id.button_call_skip).performClick();
        assertTrue(callee.isFinishing());
        assertTrue(shadowOf(callee).getResultIntent().getBooleanExtra("skip_match", false));
    }
}
