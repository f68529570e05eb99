/* Stand-in for the listener registration (com.google.firebase.firestore.ListenerRegistration). */
package d.f.d.g;

public interface v {
    void a();
}
