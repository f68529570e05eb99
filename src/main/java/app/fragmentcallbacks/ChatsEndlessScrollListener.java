/*
 * An EndlessScrollListener driven by the given layout manager. Its onLoadMore ignores both the
 * page and the count, so reaching the end of the list fetches nothing. The fragment argument is
 * dropped.
 */
package app.fragmentcallbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.stranger.fragment.ChatsFragment;

import app.pagination.EndlessScrollListener;

public class ChatsEndlessScrollListener extends EndlessScrollListener {
    public ChatsEndlessScrollListener(ChatsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // No further pages are loaded here.
    }
}
