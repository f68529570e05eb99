/* Stand-in for com.google.android.exoplayer2.DefaultRenderersFactory; renderers are not rebuilt. */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
