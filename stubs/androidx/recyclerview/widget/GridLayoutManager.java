/* Stand-in for the grid layout manager (androidx.recyclerview.widget.GridLayoutManager): vertical rows of spanCount equal cells. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        spans = spanCount;
    }
}
