/* Stand-in for Gson's long serialization policy under its short name; maps to com.google.gson.LongSerializationPolicy. */
package d.f.f;

import com.google.gson.LongSerializationPolicy;

public enum C {
    DEFAULT(LongSerializationPolicy.DEFAULT);

    final LongSerializationPolicy policy;

    C(LongSerializationPolicy policy) {
        this.policy = policy;
    }
}
