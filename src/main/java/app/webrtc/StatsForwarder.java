/*
 * Receives completed WebRTC stats reports and passes the array unchanged to the owner's
 * onStatsReady event callback.
 */
package app.webrtc;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

public class StatsForwarder implements StatsObserver {
    public final CallServiceImpl owner;

    public StatsForwarder(CallServiceImpl callService) {
        this.owner = callService;
    }

    @Override
    public void onComplete(StatsReport[] reports) {
        CallServiceImpl.getEvents(this.owner).onStatsReady(reports);
    }
}
