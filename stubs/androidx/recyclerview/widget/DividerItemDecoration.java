/* Stand-in for the divider item decoration (androidx.recyclerview.widget.DividerItemDecoration): a 1px line after each row. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0x1F000000);
    }

    /**
     * Unlike AndroidX, no item offset reserves room for the line, so it is drawn under the next
     * row's first pixel.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                canvas.drawRect(row.getLeft(), row.getBottom(), row.getRight(), row.getBottom() + 1, paint);
            } else {
                canvas.drawRect(row.getRight(), row.getTop(), row.getRight() + 1, row.getBottom(), paint);
            }
        }
    }
}
