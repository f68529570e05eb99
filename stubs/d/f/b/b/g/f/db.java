/* Stand-in for the remote-config value container (com.google.firebase.remoteconfig.internal.ConfigContainer); d is its fetch time. */
package d.f.b.b.g.f;

import java.util.Date;

import org.json.JSONObject;

public class db {
    public final JSONObject c;
    public final Date d;

    db(JSONObject configs, Date fetchTime) {
        this.c = configs;
        this.d = fetchTime;
    }

    public static fb a() {
        return new fb();
    }

    public String get(String key) {
        return c.has(key) ? c.optString(key) : null;
    }
}
