package app.ui.adapters;

import b.m.a.B;
import b.m.a.h_2;
import b.m.a.o;

import app.fragmentcallbacks.AbstractMatchPage;

import java.util.ArrayList;
import java.util.List;

/**
 * getCount() and getItem(int) both read fragments, so valid indices are 0 to size-1; titles is read by neither.
 */
public class MatchPagerAdapter extends B {
    public final List<AbstractMatchPage> fragments;
    public final List<String> titles;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public h_2 getItem(int i) {
        return this.fragments.get(i);
    }

    public MatchPagerAdapter(o oVar) {
        super(oVar);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
