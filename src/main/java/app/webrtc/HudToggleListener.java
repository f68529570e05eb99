package app.webrtc;

import android.view.View;

public class HudToggleListener implements View.OnClickListener {
    public final HudFragment fragment;

    public HudToggleListener(HudFragment hudFragment) {
        this.fragment = hudFragment;
    }

    @Override
    public void onClick(View view) {
        // Toggles only when the HUD is enabled: visible stats hide and hidden ones show.
        if (HudFragment.isDisplayHud(this.fragment)) {
            int visibility = HudFragment.getBweStat(this.fragment).getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            HudFragment.applyVisibility(this.fragment, visibility);
        }
    }
}
