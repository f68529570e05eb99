/* Stand-in for a query result (com.google.firebase.firestore.QuerySnapshot); b.b holds the documents. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    public static class View {
        public final List<DocumentSnapshot> b;

        View(List<DocumentSnapshot> documents) {
            this.b = documents;
        }
    }

    public final View b;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.b = new View(documents);
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(b.b);
    }

    public boolean equals(Object other) {
        return other instanceof QuerySnapshot && b.b.equals(((QuerySnapshot) other).b.b);
    }

    public int hashCode() {
        return b.b.hashCode();
    }
}
