/* Stand-in for an upload task (com.google.firebase.storage.UploadTask) and its snapshot (UploadTask.TaskSnapshot); the bytes are copied when it is created. */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Unlike Firebase, the copy runs on the caller's thread inside putFile, so that call blocks until
 * the bytes are written.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    public UploadTask(StorageReference reference, Uri source) {
        File target = reference.file();
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(source)) {
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            setResult(new TaskSnapshot(reference));
        } catch (Exception e) {
            setException(e);
        }
    }

    public static class TaskSnapshot {
        private final StorageReference reference;

        public TaskSnapshot(StorageReference reference) {
            this.reference = reference;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}
