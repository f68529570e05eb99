package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

/**
 * Ends the two-second window in which a second back press leaves the app.
 */
public class ExitResetTask implements Runnable {
    public final MainActivity activity;

    public ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setExitPending(activity, false);
    }
}
