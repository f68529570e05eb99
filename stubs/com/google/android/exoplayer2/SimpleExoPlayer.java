/* Stand-in for the player (com.google.android.exoplayer2.SimpleExoPlayer): keeps the play state, decodes nothing. */
package com.google.android.exoplayer2;

import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    private final Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

    protected SimpleExoPlayer() {
    }

    public void setRepeatMode(int repeatMode) {
        player.repeatMode = repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.playWhenReady = playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        // No range check, unlike the library, which throws IllegalSeekPositionException for a
        // window index outside the timeline.
        player.windowIndex = windowIndex;
        player.positionMs = positionMs;
    }

    /* As in the library, resetPosition drops an earlier seek and starts at the beginning. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.source = mediaSource;
        if (resetPosition) {
            player.windowIndex = 0;
            player.positionMs = 0;
        }
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public long getCurrentPosition() {
        // Nothing plays, so unlike the library this returns the last seek or 0 and never advances.
        return player.getCurrentPosition();
    }

    public int getCurrentWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }

    public void release() {
        player.released = true;
        player.source = null;
    }

    /* The internal player whose position and window the app reads directly. */
    public static final class ExoPlayerImpl {
        private int repeatMode;
        private boolean playWhenReady;
        private int windowIndex;
        private long positionMs;
        private MediaSource source;
        private boolean released;

        public long getCurrentPosition() {
            return positionMs;
        }

        public int getCurrentWindowIndex() {
            return windowIndex;
        }
    }
}
