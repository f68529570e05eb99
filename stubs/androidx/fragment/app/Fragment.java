/* Stand-in for the support fragment (androidx.fragment.app.Fragment). */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle mArguments;
    public Fragment mTarget;
    public FragmentManagerImpl mFragmentManager;
    public boolean mCalled;

    android.app.Fragment host;
    View view;

    android.app.Fragment host() {
        if (host == null) {
            host = new HostFragment(this);
        }
        return host;
    }

    void pause() {
        mCalled = false;
        onPause();
        if (!mCalled) {
            // The library throws SuperNotCalledException here; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onPause()");
        }
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Activity getActivity() {
        return host == null ? null : host.getActivity();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Resources getResources() {
        return requireActivity().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setTargetFragment(Fragment target, int requestCode) {
        // The request code is dropped, whereas the library keeps it for getTargetRequestCode().
        mTarget = target;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        host.startActivityForResult(intent, requestCode);
    }
}
