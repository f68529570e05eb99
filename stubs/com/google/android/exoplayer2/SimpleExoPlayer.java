/* Stand-in for com.google.android.exoplayer2.SimpleExoPlayer under its plain names; the state lives in d.f.b.a.X. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import d.f.b.a.X;

public class SimpleExoPlayer extends X {
    SimpleExoPlayer() {
    }

    public void setRepeatMode(int repeatMode) {
        a(repeatMode);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        b(playWhenReady);
    }

    public void seekTo(int windowIndex, long positionMs) {
        a(windowIndex, positionMs);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        a(mediaSource, resetPosition, resetState);
    }

    public long getCurrentPosition() {
        return c.getCurrentPosition();
    }

    public int getCurrentWindowIndex() {
        return c.K();
    }

    public boolean getPlayWhenReady() {
        return I();
    }

    public void release() {
        d();
    }
}
