/* Stand-in for the document database client (com.google.firebase.firestore.FirebaseFirestore). */
package d.f.d.g;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import d.f.d.g.d.a.e_2;

import java.util.List;
import java.util.Map;

public class n {
    private static n instance;

    public final Client h = new Client();
    public final Reader f = new Reader();

    public static synchronized n b() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public c a(String path) {
        return new c(this, path);
    }

    public h_2 b(String path) {
        return new h_2(this, path);
    }

    // The client exists from the start, so there is nothing to configure.
    public void a() {
    }

    public void a(h_2 reference) {
        if (reference.b != this) {
            throw new IllegalArgumentException("Provided document reference is from a different database instance.");
        }
    }

    public static class Client {
        public Task<Void> a(List<? extends e_2> mutations) {
            Task<Void> task = new Task<>();
            try {
                Store.write(mutations);
                task.setResult(null);
            } catch (o e) {
                task.setException(e);
            }
            return task;
        }
    }

    public static class Reader {
        public Update a(Map<String, Object> fields) {
            return new Update(fields);
        }
    }

    public static class Update {
        final Map<String, Object> fields;

        Update(Map<String, Object> fields) {
            this.fields = fields;
        }
    }
}
