/*
 * Each timer tick hands a stats request for its owner to CallServiceImpl's executor, so the work
 * runs off the timer thread.
 */
package app.webrtc;

import java.util.TimerTask;

public class PeriodicStatsTask extends TimerTask {
    public final CallServiceImpl owner;

    @Override
    public void run() {
        CallServiceImpl.executor.execute(() -> CallServiceImpl.getStats(owner));
    }

    public PeriodicStatsTask(CallServiceImpl callService) {
        this.owner = callService;
    }
}
