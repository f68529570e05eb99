/* Stand-in for a document snapshot (com.google.firebase.firestore.DocumentSnapshot). */
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    final FirebaseFirestore db;
    final String path;
    final Map<String, Object> data;

    // data is the store's own map, which the store never changes in place.
    DocumentSnapshot(FirebaseFirestore db, String path, Map<String, Object> data) {
        this.db = db;
        this.path = path;
        this.data = data;
    }

    public Map<String, Object> getData() {
        return (Map<String, Object>) Store.copy(data);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(db, path);
    }

    public boolean equals(Object other) {
        // Compares only path and data, while the library also compares the database instance and
        // the snapshot metadata.
        return other instanceof DocumentSnapshot && path.equals(((DocumentSnapshot) other).path) && Objects.equals(data, ((DocumentSnapshot) other).data);
    }

    public int hashCode() {
        return Objects.hash(path, data);
    }
}
