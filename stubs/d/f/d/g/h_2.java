/* Stand-in for a document reference (com.google.firebase.firestore.DocumentReference); a is the document path. */
package d.f.d.g;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d.f.d.g.d.a.b_2;
import d.f.d.g.d.a.e_2;
import d.f.d.g.d.a.k;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 {
    public final String a;
    public final n b;

    public h_2(n db, String path) {
        this.b = db;
        this.a = path;
    }

    public String c() {
        return a.substring(a.lastIndexOf('/') + 1);
    }

    public c a(String collection) {
        return new c(b, a + "/" + collection);
    }

    public Task<Void> a(Map<String, ?> data) {
        return write(Store.set(a, data, false));
    }

    public Task<Void> a(Map<String, ?> data, F options) {
        return write(Store.set(a, data, options.merge));
    }

    public Task<Void> a(n.Update update) {
        return write(Store.update(a, update.fields));
    }

    public Task<Void> a(String field, Object value, Object... more) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < more.length; i += 2) {
            fields.put((String) more[i], more[i + 1]);
        }
        return a(b.f.a(fields));
    }

    public Task<Void> a() {
        return write(new b_2(a, k.a));
    }

    public Task<i_2> b() {
        return Tasks.forResult(Store.snapshot(b, a));
    }

    public v a(j_2 listener) {
        return Store.listen(() -> Store.snapshot(b, a), listener);
    }

    public v a(Activity activity, j_2 listener) {
        v registration = a(listener);
        Task.untilStop(activity, registration::a);
        return registration;
    }

    private Task<Void> write(e_2 mutation) {
        return b.h.a(Collections.singletonList(mutation));
    }
}
