/* Stand-in for the support dialog fragment (androidx.fragment.app.DialogFragment). */
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    public Dialog mDialog;
    public boolean mDismissed;
    public boolean mShownByMe;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        FragmentTransaction transaction = manager.beginTransaction();
        ((BackStackRecord) transaction).doAddOp(0, this, tag, 1);
        transaction.commit();
    }

    public void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mShownByMe = false;
        // Unlike the library, mDialog is neither dismissed nor this fragment removed here; only
        // the host is told.
        if (host != null) {
            if (allowStateLoss) {
                ((android.app.DialogFragment) host).dismissAllowingStateLoss();
            } else {
                ((android.app.DialogFragment) host).dismiss();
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
