/* Stand-in for the support back-stack record (androidx.fragment.app.BackStackRecord, short name b.m.a.a_2). */
package b.m.a;

import android.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends C {
    private record Add(int containerId, h_2 fragment, String tag) {
    }

    private final o manager;
    private final List<Add> adds = new ArrayList<>();

    a_2(o manager) {
        this.manager = manager;
    }

    // Only command 1 (add) is used by the app.
    public void doAddOp(int containerId, h_2 fragment, String tag, int command) {
        fragment.mFragmentManager = (v) manager;
        adds.add(new Add(containerId, fragment, tag));
    }

    @Override
    public int commit() {
        FragmentTransaction transaction = manager.activity.getFragmentManager().beginTransaction();
        for (Add add : adds) {
            transaction.add(add.containerId(), add.fragment().host(), add.tag());
        }
        transaction.commit();
        return -1;
    }
}
