/* Stand-in for a document database mutation (com.google.firebase.firestore.model.mutation.Mutation). */
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

public interface Mutation {
    void applyTo(Map<String, Map<String, Object>> docs) throws FirebaseFirestoreException;
}
