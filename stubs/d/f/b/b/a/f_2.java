/* Stand-in for the banner ad view under its short name; com.google.android.gms.ads.AdView holds the logic. */
package d.f.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class f_2 extends AdView {
    public f_2(Context context) {
        super(context);
    }
}
