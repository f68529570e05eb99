/* Stand-in for the task success listener (com.google.android.gms.tasks.OnSuccessListener). */
package d.f.b.b.k;

public interface f_2<T> {
    void a(T result);
}
