/* Stand-in for the snapshot listener registration (ListenerRegistration implementation of the document database). */
package d.f.d.g.b;

import com.google.android.gms.tasks.Task;

import d.f.d.g.Store;
import d.f.d.g.j_2;
import d.f.d.g.v;

import java.util.function.Supplier;

public class D implements v {
    private final Supplier<Object> source;
    private final j_2 listener;
    private Object last;
    private volatile boolean active = true;

    public D(Supplier<Object> source, j_2 listener) {
        this.source = source;
        this.listener = listener;
    }

    public void a() {
        active = false;
        Store.remove(this);
    }

    // Called by the store at registration and after each write; fires only when the result changed.
    public void refresh() {
        Object now = source.get();
        if (now.equals(last)) {
            return;
        }
        last = now;
        Task.MAIN.execute(() -> {
            if (active) {
                listener.a(now, null);
            }
        });
    }
}
