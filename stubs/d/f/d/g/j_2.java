/* Stand-in for the snapshot listener (com.google.firebase.firestore.EventListener). */
package d.f.d.g;

public interface j_2 {
    void a(Object value, o error);
}
