/* Stand-in for remote config's fetch step that turns a finished fetch into a Task<Void>. */
package d.f.d.n;

import d.f.b.b.g.a.AX;
import d.f.b.b.k.h_2;

public class i_2 {
    public static final h_2<Object, Void> a = fetched -> AX.d(null);
}
