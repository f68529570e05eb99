/* Stand-in for the support dialog fragment (androidx.fragment.app.DialogFragment, short name b.m.a.d_2). */
package b.m.a;

import android.app.Dialog;
import android.app.DialogFragment;

public class d_2 extends h_2 {
    public Dialog mDialog;
    public boolean mDismissed;
    public boolean mShownByMe;

    public void show(o manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        C transaction = manager.beginTransaction();
        ((a_2) transaction).doAddOp(0, this, tag, 1);
        transaction.commit();
    }

    public void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        if (host != null) {
            if (allowStateLoss) {
                ((DialogFragment) host).dismissAllowingStateLoss();
            } else {
                ((DialogFragment) host).dismiss();
            }
        }
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
