/* Stand-in for a collection reference (com.google.firebase.firestore.CollectionReference). */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class CollectionReference extends Query {
    public CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    public DocumentReference document(String id) {
        // A null id gives a document named null here, where the library throws.
        return new DocumentReference(db, path + "/" + id);
    }

    public Task<DocumentReference> add(Map<String, ?> data) {
        DocumentReference doc = document(Store.newId());
        Task<DocumentReference> task = new Task<>();
        doc.set(data).addOnCompleteListener(Runnable::run, write -> {
            if (write.isSuccessful()) {
                task.setResult(doc);
            } else {
                task.setException(write.getException());
            }
        });
        return task;
    }
}
