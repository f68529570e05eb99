/* Stand-in for an upload task (com.google.firebase.storage.UploadTask); the bytes are copied when it is created. */
package d.f.d.o;

import android.app.ActivityThread;
import android.net.Uri;

import d.f.b.b.k.e_2;
import d.f.b.b.k.f_2;
import d.f.b.b.k.i_2;
import d.f.d.o.J.a_2;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class B extends i_2<a_2> {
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

    public B a_7(f_2<? super a_2> listener) {
        a(listener);
        return this;
    }

    public B a_6(e_2 listener) {
        a(listener);
        return this;
    }
}
