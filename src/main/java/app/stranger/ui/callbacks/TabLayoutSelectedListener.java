package app.stranger.ui.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.raldera.stranger.activity.MainActivity;

/**
 * The pager follows the tabs through TabLayout.setupWithViewPager, and each page shows its own state,
 * so a tab change needs nothing more here.
 */
public class TabLayoutSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabLayoutSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
