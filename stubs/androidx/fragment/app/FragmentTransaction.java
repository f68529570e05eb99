/* Stand-in for the support fragment transaction (androidx.fragment.app.FragmentTransaction). */
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract int commit();
}
