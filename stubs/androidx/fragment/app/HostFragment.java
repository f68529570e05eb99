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
    private final Fragment page;

    public HostFragment(Fragment page) {
        this.page = page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        page.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((DialogFragment) page).mDialog = super.onCreateDialog(savedInstanceState);
        return ((DialogFragment) page).mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page.view = page.onCreateView(inflater, container, savedInstanceState);
        return page.view;
    }

    @Override
    public void onStart() {
        super.onStart();
        page.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        page.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        page.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        page.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        page.onDestroyView();
        page.view = null;
        if (page instanceof DialogFragment) {
            ((DialogFragment) page).mDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        page.onActivityResult(requestCode, resultCode, data);
    }
}
