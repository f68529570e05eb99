package app.webrtc;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a signal that could not be written as a channel error.
 */
public class SignalWriteListener implements OnFailureListener {
    public final FirebaseRtcClient client;

    public SignalWriteListener(FirebaseRtcClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Exception e) {
        client.postError("Signal write failed: " + e.getMessage());
    }
}
