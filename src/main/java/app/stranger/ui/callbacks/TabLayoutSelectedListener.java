package app.stranger.ui.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.raldera.stranger.activity.MainActivity;

/**
 * A tab that comes into view shows the user's current coins.
 */
public class TabLayoutSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabLayoutSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MainActivity.refreshCoinsOf(activity);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
