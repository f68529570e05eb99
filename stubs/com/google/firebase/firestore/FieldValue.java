/* Stand-in for the field value sentinels (com.google.firebase.firestore.FieldValue): array union, increment. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Only array union and integer increment exist here, while the library also offers delete, server
 * timestamp, array remove and double increment.
 */
public class FieldValue {
    private final boolean union;
    private final Object[] values;

    protected FieldValue(boolean union, Object... values) {
        this.union = union;
        this.values = values;
    }

    private FieldValue(long by) {
        this(false, by);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(true, elements);
    }

    public static FieldValue increment(long by) {
        return new FieldValue(by);
    }

    // Applies the sentinel to the field's current value (null when absent).
    Object apply(Object current) {
        if (union) {
            List<Object> out = current instanceof List ? (List<Object>) Store.copy(current) : new ArrayList<>();
            for (Object value : values) {
                Object element = Store.norm(value);
                if (!out.contains(element)) {
                    out.add(element);
                }
            }
            return out;
        }
        Number by = (Number) Store.norm(values[0]);
        if (current instanceof Long && by instanceof Long) {
            return (Long) current + (Long) by;
        }
        if (current instanceof Number) {
            return ((Number) current).doubleValue() + by.doubleValue();
        }
        return by;
    }
}
