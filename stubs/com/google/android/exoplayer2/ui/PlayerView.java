/* Stand-in for com.google.android.exoplayer2.ui.PlayerView: holds the player, the resize mode and the controller flag; nothing is rendered. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.f.b.a.X;

public class PlayerView extends FrameLayout {
    private X player;
    private int resizeMode;
    private boolean useController = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(X player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
