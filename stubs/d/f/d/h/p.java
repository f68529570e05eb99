/* Stand-in for a callable function reference (com.google.firebase.functions.HttpsCallableReference). */
package d.f.d.h;

public class p {
    public final i_2 a;
    public final String b;
    public final Object c;

    // c holds the call options; the app passes none.
    p(i_2 functions, String name) {
        this.a = functions;
        this.b = name;
        this.c = null;
    }
}
