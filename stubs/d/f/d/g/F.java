/* Stand-in for the set options (com.google.firebase.firestore.SetOptions); b is merge(). */
package d.f.d.g;

public final class F {
    public static final F b = new F(true);

    final boolean merge;

    private F(boolean merge) {
        this.merge = merge;
    }
}
