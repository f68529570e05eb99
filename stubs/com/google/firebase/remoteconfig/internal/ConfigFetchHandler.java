/* Stand-in for the remote-config fetch handler (ConfigFetchHandler); the server is an in-process map. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * Unlike Firebase, there is no backoff after throttling, and the fetch runs on the caller's
 * thread, so the returned task is already complete.
 */
public class ConfigFetchHandler {
    public final FirebaseRemoteConfig.ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;
    private final Map<String, String> server;

    public ConfigFetchHandler(FirebaseRemoteConfig.ConfigCacheClient fetched, Executor executor, Map<String, String> server) {
        this.fetchedConfigsCache = fetched;
        this.executor = executor;
        this.server = server;
    }

    // Fetches the server values unless the cached fetch is younger than the interval.
    public Task<Void> fetchIfCacheExpiredAndNotThrottled(boolean developerMode, long minimumIntervalSeconds, Task<ConfigContainer> cached) throws JSONException {
        ConfigContainer last = cached.isSuccessful() ? cached.getResult() : null;
        long interval = developerMode ? 0 : minimumIntervalSeconds * 1000;
        if (last == null || System.currentTimeMillis() - last.fetchTime.getTime() >= interval) {
            fetchedConfigsCache.put(ConfigContainer.newBuilder().replaceConfigsWith(server).build());
        }
        return Tasks.forResult(null);
    }
}
