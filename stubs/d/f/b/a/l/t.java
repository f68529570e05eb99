/* Stand-in for the load error policy under its short name; see com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy. */
package d.f.b.a.l;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class t extends DefaultLoadErrorHandlingPolicy {
}
