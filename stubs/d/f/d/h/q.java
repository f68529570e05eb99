/* Stand-in for a callable function result (com.google.firebase.functions.HttpsCallableResult). */
package d.f.d.h;

public class q {
    public final Object a;

    public q(Object data) {
        this.a = data;
    }
}
