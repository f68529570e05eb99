/* Stand-in for the remote-config fetch handler (ConfigFetchHandler); the server is an in-process map. */
package d.f.b.b.g.f;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

public class ib {
    public final FirebaseRemoteConfig.Cache j;
    public final Executor g;
    private final Map<String, String> server;

    public ib(FirebaseRemoteConfig.Cache fetched, Executor executor, Map<String, String> server) {
        this.j = fetched;
        this.g = executor;
        this.server = server;
    }

    // Fetches the server values unless the cached fetch is younger than the interval.
    public Task<Void> a(boolean developerMode, long minimumIntervalSeconds, Task<db> cached) throws JSONException {
        db last = cached.isSuccessful() ? cached.getResult() : null;
        long interval = developerMode ? 0 : minimumIntervalSeconds * 1000;
        if (last == null || System.currentTimeMillis() - last.d.getTime() >= interval) {
            j.put(db.a().a(server).a());
        }
        return Tasks.forResult(null);
    }
}
