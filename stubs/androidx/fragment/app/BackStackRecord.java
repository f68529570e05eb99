/* Stand-in for the support back-stack record (androidx.fragment.app.BackStackRecord). */
package androidx.fragment.app;

import android.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord extends androidx.fragment.app.FragmentTransaction {
    private record Add(int containerId, Fragment fragment, String tag) {
    }

    private final FragmentManager manager;
    private final List<Add> adds = new ArrayList<>();

    BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // Only command 1 (add) is used by the app.
    public void doAddOp(int containerId, Fragment fragment, String tag, int command) {
        fragment.mFragmentManager = (FragmentManagerImpl) manager;
        // The command is ignored and every op becomes an add; the library records the given
        // command.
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
