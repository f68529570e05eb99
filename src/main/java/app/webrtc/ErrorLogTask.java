package app.webrtc;

import android.util.Log;

/**
 * Logs a client error and hands it to the events listener, if that is still alive. Runs on the client's
 * handler thread.
 */
public class ErrorLogTask implements Runnable {
    public final FirebaseRtcClient client;
    public final String message;

    public ErrorLogTask(FirebaseRtcClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void run() {
        Log.e("FirebaseRTCClient", message);
        SignalingEvents events = client.eventsRef.get();
        if (events != null) {
            events.onChannelError(message);
        }
    }
}
