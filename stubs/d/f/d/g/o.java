/* Stand-in for the document database error (com.google.firebase.firestore.FirebaseFirestoreException). */
package d.f.d.g;

public class o extends Exception {
    public o(String message) {
        super(message);
    }
}
