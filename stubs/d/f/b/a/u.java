/* Stand-in for the renderers factory under its short name; see com.google.android.exoplayer2.DefaultRenderersFactory. */
package d.f.b.a;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public class u extends DefaultRenderersFactory {
    public u(Context context) {
        super(context);
    }
}
