package app.fragmentcallbacks;

import android.os.CountDownTimer;

import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.MatchFragment;

/**
 * Counts down before a match is shown. tag, flag and the user's preview go to startCallActivity on
 * finish.
 */
public class MatchCountdownTimer extends CountDownTimer {
    public final String tag;
    public final boolean flag;
    public final MatchFragment fragment;
    public final User user;

    public MatchCountdownTimer(MatchFragment fragment, long l, long l1, String tag, boolean flag, User user) {
        super(l, l1);
        this.fragment = fragment;
        this.tag = tag;
        this.flag = flag;
        this.user = user;
    }

    @Override
    public void onFinish() {
        // user must be non-null by now, because its preview is read here.
        MatchFragment.startCallActivity(fragment, tag, flag, user.getPreview());
    }

    @Override
    public void onTick(long l) {
        // Integer division shows whole seconds left. For example, 4999 ms shows 4.
        fragment.tvMatchCounter.setText(String.valueOf(l / 1000));
    }

};
