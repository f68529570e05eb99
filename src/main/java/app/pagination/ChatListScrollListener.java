/*
 * Asks the chats fragment for its next page when the list has been scrolled to its end. Each
 * scroll reads three counts from layoutManager, reaches the fragment through the
 * ChatsScrollListener cast, and stops early while the fragment reports loading or last page, so
 * subclasses must be ChatsScrollListener.
 */
package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.stranger.fragment.ChatsFragment;

import app.fragmentcallbacks.ChatsScrollListener;

public abstract class ChatListScrollListener extends RecyclerView.OnScrollListener {
  /**
   * Must be the manager of the observed RecyclerView, since every count is read from it.
   */
  public LinearLayoutManager layoutManager;

  public ChatListScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    // The fragment is held by the ChatsScrollListener subclass
    ChatsScrollListener listener = (ChatsScrollListener) this;
    if (ChatsFragment.isLoading(listener.fragment) || ChatsFragment.isLastPage(listener.fragment)) return;

    // Example: getChildCount()=8, findFirstVisibleItemPosition()=12 and getItemCount()=20 gives
    // 20 >= 20, so the next page loads. Below 20 from getItemCount(), nothing loads.
    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 20) {
      ChatsFragment.loadNextPage(listener.fragment);
    }
  }
}
