/* Stand-in for the delete mutation (com.google.firebase.firestore.model.mutation.DeleteMutation). */
package d.f.d.g.d.a;

import d.f.d.g.o;

import java.util.Map;

public class b_2 implements e_2 {
    private final String key;
    private final k precondition;

    public b_2(String key, k precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    public void a(Map<String, Map<String, Object>> docs) throws o {
        precondition.check(docs, key);
        docs.remove(key);
    }
}
