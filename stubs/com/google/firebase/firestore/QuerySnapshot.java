/* Stand-in for a query result (com.google.firebase.firestore.QuerySnapshot); snapshot.documents holds the documents. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    public static class ViewSnapshot {
        public final List<DocumentSnapshot> documents;

        ViewSnapshot(List<DocumentSnapshot> documents) {
            this.documents = documents;
        }
    }

    public final ViewSnapshot snapshot;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.snapshot = new ViewSnapshot(documents);
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(snapshot.documents);
    }

    /**
     * Compares document lists only; the real class also compares query and metadata.
     */
    public boolean equals(Object other) {
        return other instanceof QuerySnapshot && snapshot.documents.equals(((QuerySnapshot) other).snapshot.documents);
    }

    public int hashCode() {
        return snapshot.documents.hashCode();
    }
}
