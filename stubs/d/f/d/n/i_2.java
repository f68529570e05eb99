/* Stand-in for remote config's fetch step that turns a finished fetch into a Task<Void>. */
package d.f.d.n;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public class i_2 {
    public static final SuccessContinuation<Object, Void> a = fetched -> Tasks.forResult(null);
}
