/* Stand-in for the scrolling list widget (androidx.recyclerview.widget.RecyclerView) and its nested types. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    Adapter adapter;
    LayoutManager layout;
    int contentWidth;
    int contentHeight;
    int pendingPosition = NO_POSITION;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Rows are rebuilt on every change, so the size hint changes nothing.
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.rv = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(this);
        }
        adapter = newAdapter;
        adapter.mObservable.registerObserver(this);
        rebuildRows();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls along the layout manager's orientation, clamped to the rows' extent. */
    @Override
    public void scrollBy(int dx, int dy) {
        if (layout == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: every row counts as visible, so the move is reported as asked.
            dispatchScrolled(dx, dy);
            return;
        }
        boolean vertical = layout.scrollsVertically();
        int x = vertical ? getScrollX() : clamp(getScrollX() + dx, contentWidth - getWidth());
        int y = vertical ? clamp(getScrollY() + dy, contentHeight - getHeight()) : getScrollY();
        int consumedX = x - getScrollX();
        int consumedY = y - getScrollY();
        if (consumedX != 0 || consumedY != 0) {
            super.scrollTo(x, y);
            dispatchScrolled(consumedX, consumedY);
        }
    }

    /** Scrolls so that the row at position starts at the list's leading edge (or as near as the end allows); rows not yet laid out are scrolled to at the next layout. */
    public void scrollToPosition(int position) {
        View row = getChildAt(position);
        if (layout == null || row == null) {
            return;
        }
        if (isLayoutRequested()) {
            pendingPosition = position;
            return;
        }
        scrollToRow(row);
    }

    private void scrollToRow(View row) {
        if (layout.scrollsVertically()) {
            scrollBy(0, row.getTop() - getPaddingTop() - getScrollY());
        } else {
            scrollBy(row.getLeft() - getPaddingLeft() - getScrollX(), 0);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    /**
     * Creates and binds a holder for every item at once and never reuses one, where AndroidX
     * creates holders only for rows on screen and recycles them.
     */
    private void rebuildRows() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        layout.measure(widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(contentWidth, widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        layout.layout();
        super.scrollTo(clamp(getScrollX(), contentWidth - getWidth()), clamp(getScrollY(), contentHeight - getHeight()));
        View pending = getChildAt(pendingPosition);
        pendingPosition = NO_POSITION;
        if (pending != null) {
            scrollToRow(pending);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /** Like every notice, it rebuilds all rows. */
        public final void notifyItemRemoved(int position) {
            mObservable.notifyChanged();
        }
    }

    /** The adapter's observable: every notice rebuilds the rows of each list showing the adapter. */
    public static class AdapterDataObservable extends Observable<RecyclerView> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).rebuildRows();
            }
        }

        /**
         * Rebuilds all rows rather than rebinding only the given range.
         */
        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Only onDraw is called in this stub; AndroidX also calls getItemOffsets and onDrawOver, which
     * this class does not declare.
     */
    public abstract static class ItemDecoration {
        /** Drawn under the rows, in list content coordinates. */
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    /** The list state handed to item decorations. */
    public static class State {
    }

    public abstract static class LayoutManager {
        RecyclerView rv;

        /** Measures every row and stores the content size (with padding) in rv.contentWidth/contentHeight. */
        abstract void measure(int widthSpec, int heightSpec);

        abstract void layout();

        abstract boolean scrollsVertically();

        /** Number of rows at least partly on screen. */
        public int getChildCount() {
            int count = 0;
            for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                if (isVisible(rv.getChildAt(i))) {
                    count++;
                }
            }
            return count;
        }

        /** Number of items in the adapter. */
        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        boolean isVisible(View row) {
            if (rv.getWidth() == 0 || rv.getHeight() == 0) {
                return true;
            }
            int left = rv.getScrollX() + rv.getPaddingLeft();
            int top = rv.getScrollY() + rv.getPaddingTop();
            int right = rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
            int bottom = rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom();
            return row.getRight() > left && row.getLeft() < right && row.getBottom() > top && row.getTop() < bottom;
        }
    }
}
