/* Stand-in for the list layout manager (androidx.recyclerview.widget.LinearLayoutManager): rows in one line, or lines of span cells. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;
    int spans = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** The app only lays lists out forward, so reverseLayout is always false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /**
     * Returns the child index, which matches the adapter position only because every item is a
     * child in this stub.
     */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (isVisible(rv.getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            if (isVisible(rv.getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    boolean scrollsVertically() {
        return orientation == VERTICAL;
    }

    /**
     * Measures every adapter row, since all items are children here, unlike AndroidX, which lays
     * out only enough rows to fill the viewport.
     */
    @Override
    void measure(int widthSpec, int heightSpec) {
        boolean vertical = scrollsVertically();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int mainPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int cellSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spans, MeasureSpec.getMode(crossSpec));
        int viewport = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int main = 0;
        int cross = 0;
        int lineMain = 0;
        int lineCross = 0;
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View row = rv.getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int rowCrossSpec = ViewGroup.getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
            int rowMainSpec = scrollingSpec(MeasureSpec.getMode(mainSpec), viewport - mainMargins, vertical ? lp.height : lp.width);
            row.measure(vertical ? rowCrossSpec : rowMainSpec, vertical ? rowMainSpec : rowCrossSpec);
            lineMain = Math.max(lineMain, (vertical ? row.getMeasuredHeight() : row.getMeasuredWidth()) + mainMargins);
            lineCross += (vertical ? row.getMeasuredWidth() : row.getMeasuredHeight()) + crossMargins;
            if (i % spans == spans - 1 || i == count - 1) {
                main += lineMain;
                cross = Math.max(cross, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
        }
        rv.contentWidth = vertical ? cross + crossPadding : main + mainPadding;
        rv.contentHeight = vertical ? main + mainPadding : cross + crossPadding;
    }

    /** Child spec along the scrolling axis: match_parent takes the list's size, wrap_content is unbounded. */
    private static int scrollingSpec(int parentMode, int available, int dimension) {
        if (dimension >= 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, available), parentMode);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /**
     * Places cells at fixed span offsets and ignores item decoration insets, which AndroidX adds
     * to each row's bounds.
     */
    @Override
    void layout() {
        boolean vertical = scrollsVertically();
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int cell = vertical
                ? (rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()) / spans
                : (rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()) / spans;
        int main = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int lineMain = 0;
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View row = rv.getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
            int crossOffset = crossStart + (i % spans) * cell;
            int left = (vertical ? crossOffset : main) + lp.leftMargin;
            int top = (vertical ? main : crossOffset) + lp.topMargin;
            row.layout(left, top, left + row.getMeasuredWidth(), top + row.getMeasuredHeight());
            lineMain = Math.max(lineMain, vertical
                    ? row.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    : row.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (i % spans == spans - 1 || i == count - 1) {
                main += lineMain;
                lineMain = 0;
            }
        }
    }
}
