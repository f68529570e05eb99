/* Stand-in for the extractor media source under its short name; see com.google.android.exoplayer2.source.ExtractorMediaSource. */
package d.f.b.a.h;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public class o extends ExtractorMediaSource {
    public o(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
            int continueLoadingCheckIntervalBytes, Handler eventHandler, Object tag) {
        super(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, customCacheKey,
                continueLoadingCheckIntervalBytes, eventHandler, tag);
    }
}
