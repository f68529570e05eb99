/* Stand-in for the delete mutation (com.google.firebase.firestore.model.mutation.DeleteMutation). */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

public class DeleteMutation implements Mutation {
    private final String key;
    private final Precondition precondition;

    public DeleteMutation(String key, Precondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    /**
     * Removes the entry from a plain map, whereas the library's delete mutation turns a document
     * object into a missing document.
     */
    public void applyTo(Map<String, Map<String, Object>> docs) throws FirebaseFirestoreException {
        precondition.check(docs, key);
        docs.remove(key);
    }
}
