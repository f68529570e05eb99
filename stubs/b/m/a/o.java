/* Stand-in for the support fragment manager (androidx.fragment.app.FragmentManager, short name b.m.a.o); holds the manager logic. */
package b.m.a;

import android.app.Activity;

public abstract class o {
    final Activity activity;

    protected o(Activity activity) {
        this.activity = activity;
    }

    public C beginTransaction() {
        return new a_2(this);
    }
}
