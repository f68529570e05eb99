/* Stand-in for a query (com.google.firebase.firestore.Query): equality, order by, limit, start after. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    protected final FirebaseFirestore db;
    protected final String path;
    private final List<Object[]> where = new ArrayList<>();
    private final List<Object[]> order = new ArrayList<>();
    private long limit = -1;
    private DocumentSnapshot after;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.where.addAll(where);
        q.order.addAll(order);
        q.limit = limit;
        q.after = after;
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.where.add(new Object[] {field, Store.norm(value)});
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.order.add(new Object[] {field, direction});
        return q;
    }

    public Query limit(long count) {
        Query q = copy();
        // Zero and negative counts are accepted here, zero giving no documents and a negative
        // count no limit, while the real query throws for any count under one.
        q.limit = count;
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = copy();
        q.after = snapshot;
        return q;
    }

    public Task<QuerySnapshot> get() {
        // The returned task is already complete, with results read at call time from the in-memory
        // store, while the real get reaches the server or the local cache asynchronously.
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener listener) {
        return Store.listen(this::run, listener);
    }

    private QuerySnapshot run() {
        List<DocumentSnapshot> out = new ArrayList<>();
        synchronized (Store.class) {
            for (Map.Entry<String, Map<String, Object>> e : Store.docs().subMap(path + "/", path + "0").entrySet()) {
                if (e.getKey().indexOf('/', path.length() + 1) < 0 && matches(e.getValue())) {
                    out.add(new DocumentSnapshot(db, e.getKey(), e.getValue()));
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
        return new QuerySnapshot(out);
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
    private int compare(DocumentSnapshot x, DocumentSnapshot y) {
        boolean descending = false;
        for (Object[] o : order) {
            descending = o[1] == Direction.DESCENDING;
            int c = Store.cmp(Store.field(x.data, (String) o[0]), Store.field(y.data, (String) o[0]));
            if (c != 0) {
                return descending ? -c : c;
            }
        }
        int c = x.path.compareTo(y.path);
        return descending ? -c : c;
    }
}
