/* Stand-in for the snapshot listener (com.google.firebase.firestore.EventListener). */
package com.google.firebase.firestore;

public interface EventListener {
    void a(Object value, FirebaseFirestoreException error);
}
