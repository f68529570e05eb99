/* Stand-in for the task factory (com.google.android.gms.tasks.Tasks.forResult). */
package d.f.b.b.g.a;

import d.f.b.b.k.i_2;

public class AX {
    public static <T> i_2<T> d(T value) {
        i_2<T> task = new i_2<>();
        task.setResult(value);
        return task;
    }
}
