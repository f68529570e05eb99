/* Stand-in for the set options (com.google.firebase.firestore.SetOptions); b is merge(). */
package com.google.firebase.firestore;

public final class SetOptions {
    public static final SetOptions b = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }
}
