/* Stand-in for a document snapshot (com.google.firebase.firestore.DocumentSnapshot). */
package d.f.d.g;

import java.util.Map;
import java.util.Objects;

public class i_2 {
    final n db;
    final String path;
    final Map<String, Object> data;

    // data is the store's own map, which the store never changes in place.
    i_2(n db, String path, Map<String, Object> data) {
        this.db = db;
        this.path = path;
        this.data = data;
    }

    public Map<String, Object> b() {
        return (Map<String, Object>) Store.copy(data);
    }

    public String c() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public h_2 e() {
        return new h_2(db, path);
    }

    public boolean equals(Object other) {
        return other instanceof i_2 && path.equals(((i_2) other).path) && Objects.equals(data, ((i_2) other).data);
    }

    public int hashCode() {
        return Objects.hash(path, data);
    }
}
