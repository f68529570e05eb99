package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * onLoadMore runs at most once per load. After a call, loading stays true until the count from
 * getItemCount() rises above previousTotalItemCount.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  // The minimum amount of items to have below your current scroll position
  // before loading more.
  public int visibleThreshold = 5;
  // The current offset index of data you have loaded
  public int currentPage = 0;
  // The total number of items in the dataset after the last load
  public int previousTotalItemCount = 0;
  // True if we are still waiting for the last set of data to load.
  public boolean loading = true;
  // Sets the starting page index
  public int startingPageIndex = 0;

  public RecyclerView.LayoutManager layoutManager;

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  // This happens many times a second during a scroll, so be wary of the code you place here.
  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    // Only downward scrolls are checked. A dy of zero or less leaves every field unchanged.
    if (dy > 0) { // check for scroll down
      int totalItemCount = layoutManager.getItemCount();
      int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
      // If the total item count dropped below the previous one, assume the
      // list is invalidated and should be reset back to initial state
      if (totalItemCount < previousTotalItemCount) {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = totalItemCount;
        // On an empty list loading is set, so the next larger count is recorded as a finished load
        // before the trigger check runs.
        if (totalItemCount == 0) {
          this.loading = true;
        }
      }
      // If it’s still loading, we check to see if the dataset count has
      // changed, if so we conclude it has finished loading and update the
      // total item count.
      if (loading && (totalItemCount > previousTotalItemCount)) {
        loading = false;
        previousTotalItemCount = totalItemCount;
      }

      // If it isn’t currently loading, we check to see if we have breached
      // the visibleThreshold and need to reload more data.
      // If we do need to reload some more data, we execute onLoadMore to fetch the data.
      if (!loading && ((lastVisibleItemPosition + visibleThreshold) > totalItemCount)) {
        // currentPage is incremented before the call, so the first call receives startingPageIndex
        // + 1.
        currentPage++;
        onLoadMore(currentPage, totalItemCount);
        loading = true;
      }
    }
  }

  // Defines the process for actually loading more data based on page
  public abstract void onLoadMore(int page, int totalItemsCount);
}
