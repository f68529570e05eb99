/* Part of the support fragment stand-in (b.m.a.h_2): a platform dialog fragment that hosts one h_2 and forwards its lifecycle to it;
   the platform shows a dialog only for one added without a container (a d_2), whose dialog becomes d_2.mDialog. */
package b.m.a;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostFragment extends DialogFragment {
    private final h_2 page;

    public HostFragment(h_2 page) {
        this.page = page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        page.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((d_2) page).mDialog = super.onCreateDialog(savedInstanceState);
        return ((d_2) page).mDialog;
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
        if (page instanceof d_2) {
            ((d_2) page).mDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        page.onActivityResult(requestCode, resultCode, data);
    }
}
