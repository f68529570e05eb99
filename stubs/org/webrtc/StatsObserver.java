/* Stand-in for the WebRTC stats callback (org.webrtc.StatsObserver). */
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
