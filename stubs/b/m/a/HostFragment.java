/* Part of the support fragment stand-in (b.m.a.h_2): a platform fragment that hosts one h_2 and forwards its lifecycle to it. */
package b.m.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HostFragment extends Fragment {
    private final h_2 page;

    public HostFragment(h_2 page) {
        this.page = page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        page.a(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page.view = page.a(inflater, container, savedInstanceState);
        return page.view;
    }

    @Override
    public void onStart() {
        super.onStart();
        page.H();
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        page.a(requestCode, resultCode, data);
    }
}
