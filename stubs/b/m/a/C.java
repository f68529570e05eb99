/* Stand-in for the support fragment transaction (androidx.fragment.app.FragmentTransaction, short name b.m.a.C). */
package b.m.a;

public abstract class C {
    public abstract int commit();
}
