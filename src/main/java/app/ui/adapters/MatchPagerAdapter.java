package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragmentcallbacks.AbstractMatchPage;

import java.util.ArrayList;
import java.util.List;

/**
 * getCount() and getItem(int) both read fragments, so valid indices are 0 to size-1; titles is read by neither.
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {
    public final List<AbstractMatchPage> fragments;
    public final List<String> titles;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public MatchPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
