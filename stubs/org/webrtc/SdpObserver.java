/* Stand-in for the WebRTC session description callbacks (org.webrtc.SdpObserver). */
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription description);

    void onSetSuccess();
}
