/* Stand-in for the support fragment manager under its plain name (androidx.fragment.app.FragmentManager); the logic is in b.m.a.o. */
package androidx.fragment.app;

import android.app.Activity;

public abstract class FragmentManager extends b.m.a.o {
    protected FragmentManager(Activity activity) {
        super(activity);
    }
}
