/* Stand-in for a collection reference (com.google.firebase.firestore.CollectionReference). */
package d.f.d.g;

import d.f.b.b.k.d_2;

import java.util.Map;

public class c extends B {
    public c(n db, String path) {
        super(db, path);
    }

    public h_2 a(String id) {
        return new h_2(db, path + "/" + id);
    }

    public d.f.b.b.k.i_2<h_2> a(Map<String, ?> data) {
        h_2 doc = a(Store.newId());
        d.f.b.b.k.i_2<h_2> task = new d.f.b.b.k.i_2<>();
        doc.a(data).a(Runnable::run, (d_2<Void>) write -> {
            if (write.e()) {
                task.setResult(doc);
            } else {
                task.setException(write.getException());
            }
        });
        return task;
    }
}
