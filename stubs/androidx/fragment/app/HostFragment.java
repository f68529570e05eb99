/* Part of the support fragment stand-in (Fragment): a platform dialog fragment that hosts one Fragment and forwards its lifecycle to it;
   the platform shows a dialog only for one added without a container (a DialogFragment), whose dialog becomes DialogFragment.mDialog. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostFragment extends android.app.DialogFragment {
    private final Fragment fragment;

    public HostFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragment.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((DialogFragment) fragment).mDialog = super.onCreateDialog(savedInstanceState);
        return ((DialogFragment) fragment).mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment.view = fragment.onCreateView(inflater, container, savedInstanceState);
        return fragment.view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragment.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragment.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        fragment.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragment.onDestroyView();
        fragment.view = null;
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).mDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
