/* Stand-in for remote config's activation success step: the fetched values, now active, leave the fetched cache. */
package d.f.d.n;

import com.google.android.gms.tasks.OnSuccessListener;

public class g_2 implements OnSuccessListener<Object> {
    private final a_2 config;

    public g_2(a_2 config) {
        this.config = config;
    }

    public void onSuccess(Object activated) {
        config.d_4.clear();
    }
}
