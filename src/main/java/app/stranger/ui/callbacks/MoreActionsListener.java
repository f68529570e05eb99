package app.stranger.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.fragment.ChatsFragment;

/**
 * Hears the chat screen's delete and report actions and tells the history tab what went.
 */
public class MoreActionsListener implements ChatsFragment.ChatsListener {
    public final MessageActivity activity;

    public MoreActionsListener(MessageActivity activity) {
        this.activity = activity;
    }

    public final void returnResult(boolean chatDeleted, boolean matchDeleted) {
        Intent data = new Intent();
        data.putExtra("chat_deleted", chatDeleted);
        data.putExtra("match_deleted", matchDeleted);
        data.putExtra("chat_id", activity.chat.getChat_id());
        data.putExtra("earned_coins", activity.coinsEarned);
        activity.setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onStateChanged(boolean initialLoad, boolean notEmpty) {
    }

    // The match was deleted. After a report the screen is already closing with its result.
    @Override
    public void onComplete() {
        if (activity.isFinishing()) {
            return;
        }
        returnResult(false, true);
        activity.finish();
    }

    // The chat was taken off this user's list (S reports its id here).
    @Override
    public void onFailed(String chatId) {
        if (activity.isFinishing()) {
            return;
        }
        returnResult(true, false);
        activity.finish();
    }

    @Override
    public void onReported(boolean isMatch, boolean chatCreated) {
        returnResult(chatCreated, isMatch);
    }
}
