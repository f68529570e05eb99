/* Stand-in for the task continuation (com.google.android.gms.tasks.Continuation). */
package d.f.b.b.k;

public interface a_2<T, R> {
    R a(i_2<T> task) throws Exception;
}
