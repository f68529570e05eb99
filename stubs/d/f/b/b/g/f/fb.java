/* Stand-in for the remote-config container builder (ConfigContainer.Builder). */
package d.f.b.b.g.f;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class fb {
    private Map<String, String> configs = new HashMap<>();

    public fb a(Map<String, String> values) {
        configs = new HashMap<>(values);
        return this;
    }

    public db a() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> e : configs.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return new db(json, new Date());
    }
}
