/* Stand-in for the realtime database (com.google.firebase.database.FirebaseDatabase): an in-memory tree. */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public final Map<String, Object> root = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * The path is not validated here, unlike the library's getReference.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
