/* Stand-in for a document reference (com.google.firebase.firestore.DocumentReference); logic in d.f.d.g.h_2. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import d.f.d.g.h_2;
import d.f.d.g.n;

public class DocumentReference extends h_2 {
    public DocumentReference(n db, String path) {
        super(db, path);
    }

    public Task<Void> update(String field, Object value) {
        return a(field, value);
    }
}
