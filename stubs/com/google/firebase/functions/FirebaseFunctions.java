/* Stand-in for the callable functions client (com.google.firebase.functions.FirebaseFunctions). */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Store;

import java.util.Map;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    // The function runs here, on the caller's thread; the task's listeners run on the main looper.
    public Task<HttpsCallableResult> call(String name, Object data, Object options) {
        Task<HttpsCallableResult> task = new Task<>();
        try {
            task.setResult(new HttpsCallableResult(Backend.call(name, (Map<String, Object>) Store.norm(data))));
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
