/* Stand-in for a mutation precondition (com.google.firebase.firestore.model.mutation.Precondition). */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

public class Precondition {
    public static final Precondition NONE = new Precondition(null);

    private final Boolean exists;

    public Precondition(Boolean exists) {
        this.exists = exists;
    }

    public void check(Map<String, ?> docs, String path) throws FirebaseFirestoreException {
        if (exists != null && exists != docs.containsKey(path)) {
            // The code lives only in the message text; the real exception has getCode().
            throw new FirebaseFirestoreException((exists ? "NOT_FOUND: No document to update: " : "ALREADY_EXISTS: ") + path);
        }
    }
}
