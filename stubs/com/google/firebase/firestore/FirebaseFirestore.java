/* Stand-in for the document database client (com.google.firebase.firestore.FirebaseFirestore). */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.mutation.Mutation;

import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final FirestoreClient client = new FirestoreClient();
    public final UserDataReader userDataReader = new UserDataReader();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    // The client exists from the start, so there is nothing to configure.
    public void ensureClientConfigured() {
    }

    public void validateReference(DocumentReference reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different database instance.");
        }
    }

    public static class FirestoreClient {
        /**
         * Applies the mutations before returning an already finished task, while the library's
         * client queues them and completes the task after the backend acknowledges them.
         */
        public Task<Void> write(List<? extends Mutation> mutations) {
            Task<Void> task = new Task<>();
            try {
                Store.write(mutations);
                task.setResult(null);
            } catch (FirebaseFirestoreException e) {
                task.setException(e);
            }
            return task;
        }
    }

    public static class UserDataReader {
        /**
         * Keeps the map as given, while the library parses the field paths and converts the values
         * here.
         */
        public ParsedUpdateData parseUpdateData(Map<String, Object> fields) {
            return new ParsedUpdateData(fields);
        }
    }

    public static class ParsedUpdateData {
        final Map<String, Object> fields;

        ParsedUpdateData(Map<String, Object> fields) {
            this.fields = fields;
        }
    }
}
