/*
 * Pages older chat messages in as the user scrolls up, by calling ChatMessagesListener.showOlder
 * through the activity.
 */
package app.stranger.ui.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.stranger.activity.MessageActivity;

/**
 * Scrolling up to within threshold rows of the top shows a page of older messages.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final MessageActivity activity;
    public final int threshold;

    public PaginationScrollListener(Context context, MessageActivity activity, int threshold) {
        this.activity = activity;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only upward scrolls (negative dy) count, and only after the first load, with a messages
        // listener present and no page already being added.
        if (dy >= 0 || activity.loadingMore || !activity.chatLoaded || activity.messagesListener == null) {
            return;
        }
        if (((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition() < threshold) {
            // loadingMore is set around showOlder so that the check above turns away any scroll
            // event handled during the call.
            activity.loadingMore = true;
            activity.messagesListener.showOlder();
            activity.loadingMore = false;
        }
    }
}
