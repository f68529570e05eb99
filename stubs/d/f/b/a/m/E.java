/* Stand-in for the player utilities under their short names; see com.google.android.exoplayer2.util.Util. */
package d.f.b.a.m;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public class E extends Util {
    public static final int a = SDK_INT;

    private E() {
    }

    public static String a(Context context, String applicationName) {
        return getUserAgent(context, applicationName);
    }
}
