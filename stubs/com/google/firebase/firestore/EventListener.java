/* Stand-in for the snapshot listener (com.google.firebase.firestore.EventListener). */
package com.google.firebase.firestore;

public interface EventListener {
    void onEvent(Object value, FirebaseFirestoreException error);
}
