/* Stand-in for com.skyfishjy.library.RippleBackground: a RelativeLayout that, once startRippleAnimation() is called, draws a circle that keeps growing out from its centre and fading. */
package com.skyfishjy.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {
    private static final long DURATION_MS = 3000;
    private static final int RIPPLE_ALPHA = 96;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime = -1;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x33, 0x99, 0xCC));
        setWillNotDraw(false);
    }

    public void startRippleAnimation() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /* Each frame draws the ripple for the current time and asks for the next frame. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime < 0) {
            return;
        }
        float progress = ((SystemClock.uptimeMillis() - startTime) % DURATION_MS) / (float) DURATION_MS;
        paint.setAlpha(Math.round(RIPPLE_ALPHA * (1 - progress)));
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        postInvalidateOnAnimation();
    }
}
