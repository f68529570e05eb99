/* Stand-in for a query (com.google.firebase.firestore.Query): equality, order by, limit, start after. */
package d.f.d.g;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class B {
    public enum a_2 { ASCENDING, DESCENDING }

    protected final n db;
    protected final String path;
    private final List<Object[]> where = new ArrayList<>();
    private final List<Object[]> order = new ArrayList<>();
    private long limit = -1;
    private i_2 after;

    B(n db, String path) {
        this.db = db;
        this.path = path;
    }

    private B copy() {
        B q = new B(db, path);
        q.where.addAll(where);
        q.order.addAll(order);
        q.limit = limit;
        q.after = after;
        return q;
    }

    public B a(String field, Object value) {
        B q = copy();
        q.where.add(new Object[] {field, Store.norm(value)});
        return q;
    }

    public B a(String field, a_2 direction) {
        B q = copy();
        q.order.add(new Object[] {field, direction});
        return q;
    }

    public B a(long count) {
        B q = copy();
        q.limit = count;
        return q;
    }

    public B a(i_2 snapshot) {
        B q = copy();
        q.after = snapshot;
        return q;
    }

    public Task<D> a() {
        return Tasks.forResult(run());
    }

    public v a(j_2 listener) {
        return Store.listen(this::run, listener);
    }

    private D run() {
        List<i_2> out = new ArrayList<>();
        synchronized (Store.class) {
            for (Map.Entry<String, Map<String, Object>> e : Store.docs().subMap(path + "/", path + "0").entrySet()) {
                if (e.getKey().indexOf('/', path.length() + 1) < 0 && matches(e.getValue())) {
                    out.add(new i_2(db, e.getKey(), e.getValue()));
                }
            }
        }
        out.sort(this::compare);
        if (after != null) {
            out.removeIf(s -> compare(s, after) <= 0);
        }
        if (limit >= 0 && out.size() > limit) {
            out = new ArrayList<>(out.subList(0, (int) limit));
        }
        return new D(out);
    }

    // Documents lacking an order-by field are left out, as the real database does.
    private boolean matches(Map<String, Object> data) {
        for (Object[] w : where) {
            if (!Store.eq(Store.field(data, (String) w[0]), w[1])) {
                return false;
            }
        }
        for (Object[] o : order) {
            if (Store.field(data, (String) o[0]) == null) {
                return false;
            }
        }
        return true;
    }

    // Order-by fields first, then the document path in the direction of the last order-by.
    private int compare(i_2 x, i_2 y) {
        boolean descending = false;
        for (Object[] o : order) {
            descending = o[1] == a_2.DESCENDING;
            int c = Store.cmp(Store.field(x.data, (String) o[0]), Store.field(y.data, (String) o[0]));
            if (c != 0) {
                return descending ? -c : c;
            }
        }
        int c = x.path.compareTo(y.path);
        return descending ? -c : c;
    }
}
