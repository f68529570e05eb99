/* Stand-in for remote config's activation success step: the fetched values, now active, leave the fetched cache. */
package d.f.d.n;

import d.f.b.b.k.f_2;

public class g_2 implements f_2<Object> {
    private final a_2 config;

    public g_2(a_2 config) {
        this.config = config;
    }

    public void a(Object activated) {
        config.d_4.clear();
    }
}
