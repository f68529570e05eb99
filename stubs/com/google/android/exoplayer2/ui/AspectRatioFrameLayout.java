/* Stand-in for com.google.android.exoplayer2.ui.AspectRatioFrameLayout: only its resize-mode constant is used. */
package com.google.android.exoplayer2.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_ZOOM = 4;
}
