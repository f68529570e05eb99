/* Stand-in for the callable functions client (com.google.firebase.functions.FirebaseFunctions). */
package d.f.d.h;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Store;

import java.util.Map;

public class i_2 {
    private static final i_2 instance = new i_2();

    public static i_2 a() {
        return instance;
    }

    public p a(String name) {
        return new p(this, name);
    }

    // The function runs here, on the caller's thread; the task's listeners run on the main looper.
    public Task<q> a(String name, Object data, Object options) {
        Task<q> task = new Task<>();
        try {
            task.setResult(new q(Backend.call(name, (Map<String, Object>) Store.norm(data))));
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
