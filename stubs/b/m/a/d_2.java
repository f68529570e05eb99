/* Stand-in for the support dialog fragment (androidx.fragment.app.DialogFragment, short name b.m.a.d_2). */
package b.m.a;

import android.app.Dialog;
import android.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

public class d_2 extends h_2 {
    public Dialog da;
    public boolean fa;
    public boolean ga;

    public void a(o manager, String tag) {
        fa = false;
        ga = true;
        C transaction = manager.a();
        ((a_2) transaction).a(0, this, tag, 1);
        transaction.a();
    }

    public void show(FragmentManager manager, String tag) {
        a(manager, tag);
    }

    public void f(boolean allowStateLoss) {
        if (fa) {
            return;
        }
        fa = true;
        ga = false;
        if (host != null) {
            if (allowStateLoss) {
                ((DialogFragment) host).dismissAllowingStateLoss();
            } else {
                ((DialogFragment) host).dismiss();
            }
        }
    }

    public void dismiss() {
        f(false);
    }

    public Dialog getDialog() {
        return da;
    }
}
