/* Stand-in for Gson's field naming policy under its short name; maps to com.google.gson.FieldNamingPolicy. */
package d.f.f;

import com.google.gson.FieldNamingPolicy;

public enum h_2 {
    IDENTITY(FieldNamingPolicy.IDENTITY);

    final FieldNamingPolicy policy;

    h_2(FieldNamingPolicy policy) {
        this.policy = policy;
    }
}
