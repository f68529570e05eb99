/* Stand-in for the raw resource data source under its short name; see com.google.android.exoplayer2.upstream.RawResourceDataSource. */
package d.f.b.a.l;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public class A extends RawResourceDataSource {
    private A() {
    }

    public static Uri b(int rawResourceId) {
        return buildRawResourceUri(rawResourceId);
    }
}
