/* Stand-in for a mutation precondition (com.google.firebase.firestore.model.mutation.Precondition); a is NONE. */
package d.f.d.g.d.a;

import d.f.d.g.o;

import java.util.Map;

public class k {
    public static final k a = new k(null);

    private final Boolean exists;

    public k(Boolean exists) {
        this.exists = exists;
    }

    public void check(Map<String, ?> docs, String path) throws o {
        if (exists != null && exists != docs.containsKey(path)) {
            throw new o((exists ? "NOT_FOUND: No document to update: " : "ALREADY_EXISTS: ") + path);
        }
    }
}
