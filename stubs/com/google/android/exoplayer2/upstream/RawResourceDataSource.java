/* Stand-in for com.google.android.exoplayer2.upstream.RawResourceDataSource: builds the Uri that names a raw resource. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public class RawResourceDataSource {
    protected RawResourceDataSource() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
