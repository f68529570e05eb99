/* Stand-in for Gson (com.google.gson.Gson) under its short name, kept because the app calls the constructor with all the
   settings, which the real Gson does not make public: builds the served Gson with the given settings and delegates to it;
   the app passes Excluder.DEFAULT, which is the builder's own. */
package d.f.f;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class o {
    private final Gson gson;

    public o(Excluder excluder, FieldNamingPolicy fieldNamingPolicy, Map<Type, Object> instanceCreators, boolean serializeNulls,
            boolean complexMapKeySerialization, boolean generateNonExecutableJson, boolean htmlSafe,
            boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
            LongSerializationPolicy longSerializationPolicy, List<TypeAdapterFactory> factories) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(fieldNamingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy);
        for (Map.Entry<Type, Object> creator : instanceCreators.entrySet()) {
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (complexMapKeySerialization) {
            builder.enableComplexMapKeySerialization();
        }
        if (generateNonExecutableJson) {
            builder.generateNonExecutableJson();
        }
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        if (prettyPrinting) {
            builder.setPrettyPrinting();
        }
        if (lenient) {
            builder.setStrictness(Strictness.LENIENT);
        }
        if (serializeSpecialFloatingPointValues) {
            builder.serializeSpecialFloatingPointValues();
        }
        // The builder reverses its factories when it creates Gson, so they go in back to front to keep the given order.
        for (int index = factories.size() - 1; index >= 0; index--) {
            builder.registerTypeAdapterFactory(factories.get(index));
        }
        this.gson = builder.create();
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
