/* Stand-in for remote config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): defaults, fetch, activate, getters. */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor = Task.MAIN;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient frcMetadata;
    private final Map<String, String> server = new HashMap<>();

    protected FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(fetchedConfigsCache, executor, server);
        this.frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    // One instance per app process (each Robolectric test has a new Application).
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public long getLong(String key) {
        for (ConfigCacheClient source : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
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

    public String getString(String key) {
        String value = activatedConfigsCache.get(key);
        if (value == null) {
            value = defaultConfigsCache.get(key);
        }
        return value == null ? "" : value;
    }

    public void updateLastFetchStatusAndTime(Task<?> fetch) {
        frcMetadata.frcMetadata.edit().putInt("last_fetch_status", fetch.isSuccessful() ? 1 : 2)
                .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
    }

    // Test hook: a value the server side holds; the app sees it after its next fetch and activate.
    public void setServerValue(String key, String value) {
        server.put(key, value);
    }

    public static class ConfigCacheClient {
        /**
         * Held in memory only, while the real cache client also stores each container in a file,
         * so values here vanish with the process.
         */
        private ConfigContainer value;

        public synchronized ConfigContainer getBlocking() {
            return value;
        }

        public synchronized Task<ConfigContainer> get() {
            return Tasks.forResult(value);
        }

        public synchronized Task<ConfigContainer> put(ConfigContainer container) {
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

    public static class ConfigMetadataClient {
        public final SharedPreferences frcMetadata;

        ConfigMetadataClient(SharedPreferences preferences) {
            this.frcMetadata = preferences;
        }
    }
}
