/* Stand-in for a realtime database reference (com.google.firebase.database.DatabaseReference). */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.Store;
import com.google.firebase.functions.Backend;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(db, path + "/" + name);
    }

    // Each key is a path below this node; a null value removes that child.
    public Task<Void> updateChildren(Map<String, Object> values) {
        synchronized (db.root) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                // Keys are not checked for the characters the library rejects in paths.
                String[] parts = (path + "/" + e.getKey()).split("/");
                Map<String, Object> at = db.root;
                for (int i = 0; i < parts.length - 1; i++) {
                    if (!(at.get(parts[i]) instanceof Map)) {
                        at.put(parts[i], new HashMap<String, Object>());
                    }
                    at = (Map<String, Object>) at.get(parts[i]);
                }
                Object value = Store.norm(e.getValue());
                if (value == null) {
                    at.remove(parts[parts.length - 1]);
                } else {
                    at.put(parts[parts.length - 1], value);
                }
            }
        }
        Backend.realtimeWritten(path, values);
        // Returns an already completed task, while the library completes it only once the server
        // has confirmed the write.
        return Tasks.forResult(null);
    }
}
