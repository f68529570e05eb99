/* Stand-in for the remote-config value container (com.google.firebase.remoteconfig.internal.ConfigContainer) and its builder. */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configsJson;
    public final Date fetchTime;

    ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configsJson = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String get(String key) {
        return configsJson.has(key) ? configsJson.optString(key) : null;
    }

    public static class Builder {
        private Map<String, String> configs = new HashMap<>();

        public Builder replaceConfigsWith(Map<String, String> values) {
            configs = new HashMap<>(values);
            return this;
        }

        public ConfigContainer build() throws JSONException {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> e : configs.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
            // The fetch time is always the moment of build; the library's builder also lets
            // callers set it, which this stub does not.
            return new ConfigContainer(json, new Date());
        }
    }
}
