package app.stranger.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.fragment.MatchFragment;

/**
 * Leaving a match tab deletes its pending match document and returns that tab to idle.
 */
public class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public ViewPagerPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 1 are the match tabs.
        for (int page = 0; page < 2; page++) {
            if (page != position) {
                ((MatchFragment) MainActivity.getPagerAdapter(activity).getItem(page)).deleteMatchDoc();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
