/* Stand-in for the set options (com.google.firebase.firestore.SetOptions): merge() only. */
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE_ALL_FIELDS;
    }
}
