/* Stand-in for com.google.android.exoplayer2.ExoPlayerFactory; also the factory behind the app's b.v.S.a(...). */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // All arguments are ignored, unlike the library's factory.
        return new SimpleExoPlayer();
    }
}
