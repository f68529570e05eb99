/* Stand-in for the ad request (com.google.android.gms.ads.AdRequest); a holds the request's network extras. */
package d.f.b.b.a;

import android.os.Bundle;

public class d_2 {
    public final Bundle a;

    protected d_2(a_2 builder) {
        this.a = new Bundle(builder.extras);
    }

    public static class a_2 {
        final Bundle extras = new Bundle();

        public d_2 a() {
            return new d_2(this);
        }
    }
}
