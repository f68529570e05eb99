/* Stand-in for the support fragment manager implementation (androidx.fragment.app.FragmentManagerImpl, short name b.m.a.v). */
package b.m.a;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class v extends FragmentManager {
    public v(Activity activity) {
        super(activity);
    }
}
