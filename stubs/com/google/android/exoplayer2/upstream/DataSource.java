/* Stand-in for com.google.android.exoplayer2.upstream.DataSource; no data is read. */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
