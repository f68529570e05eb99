/* Stand-in for the data source factory under its short name; see com.google.android.exoplayer2.upstream.DefaultDataSourceFactory. */
package d.f.b.a.l;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class q extends DefaultDataSourceFactory {
    public q(Context context, String userAgent) {
        super(context, userAgent);
    }
}
