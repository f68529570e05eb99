package app.stranger.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.stranger.activity.MessageActivity;

/**
 * Notes whether the user has scrolled away from the newest message (scrolledAwayFromNewest), so
 * that new messages do not pull the list down while older ones are read.
 */
public class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final MessageActivity activity;
    public final LinearLayoutManager layoutManager;

    public ChatScrollListener(MessageActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        activity.scrolledAwayFromNewest = layoutManager.findLastVisibleItemPosition() < activity.adapter.getItemCount() - 1;
    }
}
