/* Stand-in for the task success continuation (com.google.android.gms.tasks.SuccessContinuation). */
package d.f.b.b.k;

public interface h_2<T, R> {
    i_2<R> a(T result) throws Exception;
}
