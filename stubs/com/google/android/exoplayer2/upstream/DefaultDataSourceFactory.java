/* Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * Both arguments are ignored here; the library keeps them to build the data sources it
     * creates.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
