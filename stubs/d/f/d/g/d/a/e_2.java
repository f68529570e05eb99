/* Stand-in for a document database mutation (com.google.firebase.firestore.model.mutation.Mutation). */
package d.f.d.g.d.a;

import d.f.d.g.o;

import java.util.Map;

public interface e_2 {
    void a(Map<String, Map<String, Object>> docs) throws o;
}
