/* Stand-in for an upload task snapshot (com.google.firebase.storage.UploadTask.TaskSnapshot). */
package d.f.d.o.J;

import d.f.d.o.k;

public class a_2 {
    private final k reference;

    public a_2(k reference) {
        this.reference = reference;
    }

    public k a() {
        return reference;
    }
}
