/* Stand-in for the file storage client (com.google.firebase.storage.FirebaseStorage). */
package d.f.d.o;

import com.google.firebase.storage.FirebaseStorage;

public class b_2 {
    private static b_2 instance;

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public k b() {
        return new k("");
    }
}
