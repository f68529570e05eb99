/* Stand-in for the support fragment pager adapter (androidx.fragment.app.FragmentPagerAdapter, short name b.m.a.B). */
package b.m.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class B {
    private final o manager;

    public B(o manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract h_2 getItem(int position);

    public Object instantiateItem(ViewGroup container, int position) {
        h_2 fragment = getItem(position);
        C transaction = manager.beginTransaction();
        ((a_2) transaction).doAddOp(container.getId(), fragment, "page:" + container.getId() + ":" + position, 1);
        transaction.commit();
        return fragment;
    }

    public boolean isViewFromObject(View view, Object item) {
        return ((h_2) item).view == view;
    }
}
