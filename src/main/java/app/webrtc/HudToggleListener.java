package app.webrtc;

import android.view.View;

public class HudToggleListener implements View.OnClickListener {
    public final HudFragment fragment;

    public HudToggleListener(HudFragment hudFragment) {
        this.fragment = hudFragment;
    }

    @Override
    public void onClick(View view) {
        // Toggles only when the HUD is enabled. 0 is View.VISIBLE and 4 is View.INVISIBLE, so
        // visible stats hide and hidden ones show.
        if (HudFragment.isDisplayHud(this.fragment)) {
            int visibility = HudFragment.getBweStat(this.fragment).getVisibility() == 0 ? 4 : 0;
            HudFragment.applyVisibility(this.fragment, visibility);
        }
    }
}
