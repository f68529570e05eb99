/* Stand-in for the field value sentinels (com.google.firebase.firestore.FieldValue); logic in d.f.d.g.m. */
package com.google.firebase.firestore;

import d.f.d.g.m;

public class FieldValue extends m {
    private FieldValue(long by) {
        super(false, by);
    }

    public static FieldValue increment(long by) {
        return new FieldValue(by);
    }
}
