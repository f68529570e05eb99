/* Stand-in for a query result (com.google.firebase.firestore.QuerySnapshot); b.b holds the documents. */
package d.f.d.g;

import java.util.ArrayList;
import java.util.List;

public class D {
    public static class View {
        public final List<i_2> b;

        View(List<i_2> documents) {
            this.b = documents;
        }
    }

    public final View b;

    D(List<i_2> documents) {
        this.b = new View(documents);
    }

    public List<i_2> b() {
        return new ArrayList<>(b.b);
    }

    public boolean equals(Object other) {
        return other instanceof D && b.b.equals(((D) other).b.b);
    }

    public int hashCode() {
        return b.b.hashCode();
    }
}
