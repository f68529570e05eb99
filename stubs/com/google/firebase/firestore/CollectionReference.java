/* Stand-in for a collection reference (com.google.firebase.firestore.CollectionReference); logic in d.f.d.g.c. */
package com.google.firebase.firestore;

import d.f.d.g.c;
import d.f.d.g.n;

public class CollectionReference extends c {
    public CollectionReference(n db, String path) {
        super(db, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path + "/" + id);
    }
}
