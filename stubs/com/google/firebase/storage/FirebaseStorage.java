/* Stand-in for the file storage client (com.google.firebase.storage.FirebaseStorage). */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /**
     * The root is just an empty path, with no bucket or app behind it, unlike the library's.
     */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
