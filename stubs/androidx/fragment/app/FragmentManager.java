/* Stand-in for the support fragment manager (androidx.fragment.app.FragmentManager). */
package androidx.fragment.app;

import android.app.Activity;

public abstract class FragmentManager {
    final Activity activity;

    protected FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }
}
