/* Stand-in for the support fragment pager adapter (androidx.fragment.app.FragmentPagerAdapter). */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /**
     * Calls getItem and commits a new fragment for each page, unlike AndroidX, which first reuses
     * a fragment found by its tag.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        FragmentTransaction transaction = manager.beginTransaction();
        ((BackStackRecord) transaction).doAddOp(container.getId(), fragment, "page:" + container.getId() + ":" + position, 1);
        transaction.commit();
        return fragment;
    }

    public boolean isViewFromObject(View view, Object item) {
        return ((Fragment) item).view == view;
    }
}
