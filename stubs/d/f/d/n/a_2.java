/* Stand-in for remote config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): defaults, fetch, activate, getters. */
package d.f.d.n;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d.f.b.b.g.f.db;
import d.f.b.b.g.f.ib;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class a_2 {
    private static a_2 instance;

    public final Context a;
    public final Executor c = Task.MAIN;
    public final Cache d_4 = new Cache();
    public final Cache e = new Cache();
    public final Cache f = new Cache();
    public final ib g;
    public final Meta i;
    private final Map<String, String> server = new HashMap<>();

    protected a_2(Context context) {
        this.a = context;
        this.g = new ib(d_4, c, server);
        this.i = new Meta(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    // One instance per app process (each Robolectric test has a new Application).
    public static synchronized a_2 a() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.a != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public long a(String key) {
        for (Cache source : new Cache[] {e, f}) {
            String value = source.get(key);
            if (value != null) {
                try {
                    return Long.parseLong(value.trim());
                } catch (NumberFormatException ignored) {
                    // not a number here; the next source may hold one
                }
            }
        }
        return 0L;
    }

    public String b(String key) {
        String value = e.get(key);
        if (value == null) {
            value = f.get(key);
        }
        return value == null ? "" : value;
    }

    public void a(Task<?> fetch) {
        i.c.edit().putInt("last_fetch_status", fetch.isSuccessful() ? 1 : 2)
                .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
    }

    // Test hook: a value the server side holds; the app sees it after its next fetch and activate.
    public void setServerValue(String key, String value) {
        server.put(key, value);
    }

    public static class Cache {
        private db value;

        public synchronized db b() {
            return value;
        }

        public synchronized Task<db> c() {
            return Tasks.forResult(value);
        }

        public synchronized Task<db> a(db container) {
            value = container;
            return Tasks.forResult(container);
        }

        public synchronized void clear() {
            value = null;
        }

        synchronized String get(String key) {
            return value == null ? null : value.get(key);
        }
    }

    public static class Meta {
        public final SharedPreferences c;

        Meta(SharedPreferences preferences) {
            this.c = preferences;
        }
    }
}
