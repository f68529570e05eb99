/* Stand-in for the support fragment manager implementation (androidx.fragment.app.FragmentManagerImpl). */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(Activity activity) {
        super(activity);
    }
}
