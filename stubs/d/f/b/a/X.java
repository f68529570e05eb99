/* Stand-in for the player (com.google.android.exoplayer2.SimpleExoPlayer) under its short names: keeps the play state, decodes nothing. */
package d.f.b.a;

import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

public class X {
    public final Impl c = new Impl();
    private final Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

    protected X() {
    }

    public void a(int repeatMode) {
        c.repeatMode = repeatMode;
    }

    public void b(boolean playWhenReady) {
        c.playWhenReady = playWhenReady;
    }

    public void a(int windowIndex, long positionMs) {
        c.windowIndex = windowIndex;
        c.positionMs = positionMs;
    }

    /* As in the library, resetPosition drops an earlier seek and starts at the beginning. */
    public void a(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        c.source = mediaSource;
        if (resetPosition) {
            c.windowIndex = 0;
            c.positionMs = 0;
        }
    }

    public void f() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean I() {
        return c.playWhenReady;
    }

    public void d() {
        c.released = true;
        c.source = null;
    }

    /* The internal player whose position and window the app reads directly. */
    public static final class Impl {
        private int repeatMode;
        private boolean playWhenReady;
        private int windowIndex;
        private long positionMs;
        private MediaSource source;
        private boolean released;

        public long getCurrentPosition() {
            return positionMs;
        }

        public int K() {
            return windowIndex;
        }
    }
}
