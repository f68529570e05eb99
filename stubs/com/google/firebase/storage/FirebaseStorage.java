/* Stand-in for the file storage client (com.google.firebase.storage.FirebaseStorage); logic in d.f.d.o. */
package com.google.firebase.storage;

import d.f.d.o.b_2;

public class FirebaseStorage extends b_2 {
    public static FirebaseStorage getInstance() {
        return (FirebaseStorage) a();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
