/* Stand-in for an upload task (com.google.firebase.storage.UploadTask); logic in d.f.d.o.B. */
package com.google.firebase.storage;

import android.net.Uri;

import d.f.d.o.B;
import d.f.d.o.k;

public class UploadTask extends B {
    public UploadTask(k reference, Uri source) {
        super(reference, source);
    }
}
