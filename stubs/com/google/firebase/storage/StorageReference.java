/* Stand-in for a storage reference (com.google.firebase.storage.StorageReference); objects are files under the app's files dir. */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    protected final String path;

    public StorageReference(String path) {
        this.path = path;
    }

    protected String join(String name) {
        return path.isEmpty() ? name : path + "/" + name;
    }

    public StorageReference child(String name) {
        return new StorageReference(join(name));
    }

    public UploadTask putFile(Uri source) {
        return new UploadTask(this, source);
    }

    // The download URL is a file:// Uri that image loaders and BitmapFactory can open.
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (file.isFile()) {
            return Tasks.forResult(Uri.fromFile(file));
        }
        Task<Uri> task = new Task<>();
        task.setException(new FileNotFoundException("Object does not exist at location: " + path));
        return task;
    }

    File file() {
        return new File(new File(ActivityThread.currentApplication().getFilesDir(), "storage"), path);
    }
}
