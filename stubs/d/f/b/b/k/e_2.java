/* Stand-in for the task failure listener (com.google.android.gms.tasks.OnFailureListener). */
package d.f.b.b.k;

public interface e_2 {
    void a(Exception e);
}
