/*
 * Runs a CountDownTimer whose ticks write the whole seconds left into the fragment's counter view
 * and whose finish hands the stored values to startCallActivity.
 */
package app.fragmentcallbacks;

import android.os.CountDownTimer;

import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.MatchFragment;

/**
 * Counts down before a match is shown. roomId, initiator and the user's preview go to
 * startCallActivity on finish.
 */
public class MatchCountdownTimer extends CountDownTimer {
    public final String roomId;
    public final boolean initiator;
    public final MatchFragment fragment;
    public final User user;

    public MatchCountdownTimer(MatchFragment fragment, long millisInFuture, long countDownInterval, String roomId, boolean initiator, User user) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.roomId = roomId;
        this.initiator = initiator;
        this.user = user;
    }

    @Override
    public void onFinish() {
        // The user must be non-null, because its preview is read only when the timer ends, not at
        // construction.
        MatchFragment.startCallActivity(fragment, roomId, initiator, user.getPreview());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value: 2999 ms left shows "2", and anything under 1000 ms
        // shows "0".
        fragment.tvMatchCounter.setText(String.valueOf(millisUntilFinished / 1000));
    }

};
