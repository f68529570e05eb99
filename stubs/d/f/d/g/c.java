/* Stand-in for a collection reference (com.google.firebase.firestore.CollectionReference). */
package d.f.d.g;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public class c extends B {
    public c(n db, String path) {
        super(db, path);
    }

    public h_2 a(String id) {
        return new h_2(db, path + "/" + id);
    }

    public Task<h_2> a(Map<String, ?> data) {
        h_2 doc = a(Store.newId());
        Task<h_2> task = new Task<>();
        doc.a(data).addOnCompleteListener(Runnable::run, (OnCompleteListener<Void>) write -> {
            if (write.isSuccessful()) {
                task.setResult(doc);
            } else {
                task.setException(write.getException());
            }
        });
        return task;
    }
}
