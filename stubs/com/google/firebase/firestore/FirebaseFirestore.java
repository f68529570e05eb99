/* Stand-in for the document database client (com.google.firebase.firestore.FirebaseFirestore); logic in d.f.d.g.n. */
package com.google.firebase.firestore;

import d.f.d.g.n;

public class FirebaseFirestore extends n {
    public static FirebaseFirestore getInstance() {
        return (FirebaseFirestore) n.b();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }
}
