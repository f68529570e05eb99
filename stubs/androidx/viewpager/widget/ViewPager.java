/* Stand-in for the support view pager (androidx.viewpager.widget.ViewPager): stacks the page views and shows the current one. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates every page at once, where AndroidX creates only the current page and, by
     * default, one page on each side.
     */
    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        items.clear();
        current = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.instantiateItem(this, i));
        }
        showCurrent();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Only onPageSelected is sent; unlike AndroidX, no onPageScrolled or onPageScrollStateChanged
     * calls happen.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || items.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, items.size() - 1));
        if (item == current) {
            return;
        }
        current = item;
        showCurrent();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            for (int i = 0; i < items.size(); i++) {
                if (adapter.isViewFromObject(child, items.get(i))) {
                    child.setVisibility(i == current ? VISIBLE : GONE);
                }
            }
        }
    }
}
