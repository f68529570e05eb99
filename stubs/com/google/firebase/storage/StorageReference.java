/* Stand-in for a storage reference (com.google.firebase.storage.StorageReference); logic in d.f.d.o.k. */
package com.google.firebase.storage;

import android.net.Uri;

import d.f.d.o.k;

public class StorageReference extends k {
    public StorageReference(String path) {
        super(path);
    }

    public StorageReference child(String name) {
        return new StorageReference(join(name));
    }

    public UploadTask putFile(Uri source) {
        return new UploadTask(this, source);
    }
}
