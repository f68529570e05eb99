/* Stand-in for the constraint-based container (androidx.constraintlayout.widget.ConstraintLayout): a frame that stacks its children by gravity. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
