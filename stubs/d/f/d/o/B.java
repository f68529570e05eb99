/* Stand-in for an upload task (com.google.firebase.storage.UploadTask); the bytes are copied when it is created. */
package d.f.d.o;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import d.f.d.o.J.a_2;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class B extends Task<a_2> {
    public B(k reference, Uri source) {
        File target = reference.file();
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(source)) {
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            setResult(new a_2(reference));
        } catch (Exception e) {
            setException(e);
        }
    }

    public B a_7(OnSuccessListener<? super a_2> listener) {
        addOnSuccessListener(listener);
        return this;
    }

    public B a_6(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }
}
