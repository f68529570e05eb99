/* Stand-in for the document database's server side: one in-memory store per app process, shared by every client. */
package com.google.firebase.firestore;

import android.app.ActivityThread;

import com.google.firebase.firestore.core.ListenerRegistrationImpl;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Store {
    private static final String ID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private static final List<ListenerRegistrationImpl> regs = new ArrayList<>();
    private static final Random random = new Random();
    private static Object owner;
    private static long counter;

    // Each new Application (each Robolectric test) is a new process, so it starts with a fresh store.
    static synchronized TreeMap<String, Map<String, Object>> docs() {
        if (owner != ActivityThread.currentApplication()) {
            reset();
        }
        return docs;
    }

    // Empties the store, drops all listeners and seeds the backend's job document.
    public static synchronized void reset() {
        owner = ActivityThread.currentApplication();
        docs.clear();
        regs.clear();
        Map<String, Object> job = new HashMap<>();
        job.put("status", 0L);
        docs.put("global/match_request_job", job);
    }

    public static synchronized Map<String, Object> get(String path) {
        return (Map<String, Object>) copy(docs().get(path));
    }

    public static synchronized List<String> paths() {
        return new ArrayList<>(docs().keySet());
    }

    // Applies all mutations or none, then refreshes the listeners.
    public static synchronized void write(List<? extends Mutation> mutations) throws FirebaseFirestoreException {
        TreeMap<String, Map<String, Object>> next = new TreeMap<>(docs());
        for (Mutation mutation : mutations) {
            mutation.applyTo(next);
        }
        docs.clear();
        docs.putAll(next);
        for (ListenerRegistrationImpl reg : new ArrayList<>(regs)) {
            reg.refresh();
        }
    }

    public static synchronized ListenerRegistration listen(Supplier<Object> source, EventListener listener) {
        docs();
        ListenerRegistrationImpl reg = new ListenerRegistrationImpl(source, listener);
        regs.add(reg);
        reg.refresh();
        return reg;
    }

    public static synchronized void remove(ListenerRegistrationImpl reg) {
        regs.remove(reg);
    }

    static synchronized DocumentSnapshot snapshot(FirebaseFirestore db, String path) {
        return new DocumentSnapshot(db, path, docs().get(path));
    }

    // 20 characters like generated ids; the counter prefix keeps them in creation order.
    public static synchronized String newId() {
        // Real generated ids are random throughout, so ordering by id follows creation order only
        // here; for example, the fifth id starts with 00000005.
        StringBuilder id = new StringBuilder(String.format("%08d", ++counter));
        while (id.length() < 20) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    public static Mutation set(String path, Map<String, ?> data, boolean merge) {
        Object values = norm(data);
        return docs -> docs.put(path, (Map<String, Object>) put(merge ? docs.get(path) : null, values, merge));
    }

    // Keys are field paths: "a.b" writes field b inside map a.
    public static Mutation update(String path, Map<String, Object> fields) {
        Map<String, Object> values = (Map<String, Object>) norm(fields);
        return docs -> {
            new Precondition(true).check(docs, path);
            Map<String, Object> doc = (Map<String, Object>) copy(docs.get(path));
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> at = doc;
                for (int i = 0; i < parts.length - 1; i++) {
                    if (!(at.get(parts[i]) instanceof Map)) {
                        at.put(parts[i], new HashMap<String, Object>());
                    }
                    at = (Map<String, Object>) at.get(parts[i]);
                }
                String last = parts[parts.length - 1];
                at.put(last, put(at.get(last), e.getValue(), false));
            }
            docs.put(path, doc);
        };
    }

    private static Object put(Object old, Object value, boolean merge) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(old);
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> out = merge && old instanceof Map ? (Map<String, Object>) copy(old) : new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            out.put(e.getKey(), put(out.get(e.getKey()), e.getValue(), merge));
        }
        return out;
    }

    // Values as the database keeps them: Long, Double, HashMap, ArrayList (JSON values converted).
    public static Object norm(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONObject) {
            Map<String, Object> out = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) v).keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, norm(((JSONObject) v).opt(key)));
            }
            return out;
        }
        if (v instanceof JSONArray) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                out.add(norm(((JSONArray) v).opt(i)));
            }
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // Non-string keys become their string form here, while the real database rejects
                // maps with non-string keys.
                out.put(String.valueOf(e.getKey()), norm(e.getValue()));
            }
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) v) {
                out.add(norm(item));
            }
            return out;
        }
        return v;
    }

    public static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) {
                out.add(copy(item));
            }
            return out;
        }
        return v;
    }

    static Object field(Map<String, Object> data, String path) {
        Object at = data;
        for (String part : path.split("\\.")) {
            at = at instanceof Map ? ((Map<?, ?>) at).get(part) : null;
        }
        return at;
    }

    static boolean eq(Object x, Object y) {
        // Numbers nested in lists or maps compare by Objects.equals here, so a list holding 1
        // differs from one holding 1.0, which the real database counts as equal.
        return x instanceof Number && y instanceof Number ? cmp(x, y) == 0 : Objects.equals(x, y);
    }

    // Type order null < boolean < number < string < other, then by value.
    static int cmp(Object x, Object y) {
        int rx = rank(x);
        int ry = rank(y);
        if (rx != ry) {
            return Integer.compare(rx, ry);
        }
        if (x instanceof Long && y instanceof Long) {
            return Long.compare((Long) x, (Long) y);
        }
        if (x instanceof Number) {
            // Mixed long and double pairs compare as doubles, so longs above 2^53 can tie with
            // nearby doubles, while the real database compares them exactly.
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        // Every type past string, such as timestamps, lists and maps, shares one rank here and
        // compares by compareTo or as equal, while the real database gives each type its own
        // place, with timestamps before strings.
        return x instanceof Comparable ? ((Comparable<Object>) x).compareTo(y) : 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
