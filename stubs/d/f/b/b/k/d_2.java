/* Stand-in for the task completion listener (com.google.android.gms.tasks.OnCompleteListener). */
package d.f.b.b.k;

public interface d_2<T> {
    void a(i_2<T> task);
}
