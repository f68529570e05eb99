/* Stand-in for the image loader's base request options (com.bumptech.glide.request.BaseRequestOptions): records the
   settings with the library's lock and auto-clone rules; images are shown as decoded. */
package d.c.a.h;

import d.c.a.d.b.r;
import d.c.a.d.f_2;
import d.c.a.d.h_2;
import d.c.a.d.l;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class a_2<T> implements Cloneable {
    /* t: locked; v: auto-clone (a locked object that hands out modified copies). */
    protected boolean t;
    protected boolean v;

    private Map<Object, Object> settings = new HashMap<>();

    private a_2 set(Object key, Object value) {
        return put(Collections.singletonMap(key, value));
    }

    private a_2 put(Map<Object, Object> values) {
        if (v) {
            return clone().put(values);
        }
        if (t) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        settings.putAll(values);
        return g();
    }

    public a_2 b(int width, int height) {
        return set("override", width + "x" + height);
    }

    public a_2 d() {
        return set(l.class, "centerCrop");
    }

    public a_2 e() {
        return set(l.class, "centerInside");
    }

    public a_2 f() {
        return set(l.class, "fitCenter");
    }

    public a_2 a(boolean skipMemoryCache) {
        return set("skipMemoryCache", skipMemoryCache);
    }

    public a_2 b(boolean useAnimationPool) {
        return set("useAnimationPool", useAnimationPool);
    }

    public a_2 a(float sizeMultiplier) {
        return set("sizeMultiplier", sizeMultiplier);
    }

    public a_2 a(Class resourceClass) {
        return set(Class.class, resourceClass);
    }

    public a_2 a(r diskCacheStrategy) {
        return set(r.class, diskCacheStrategy);
    }

    public a_2 a(d.c.a.d.d.a.j_2 strategy) {
        return set(d.c.a.d.d.a.j_2.class, strategy);
    }

    public a_2 a(d.c.a.j_2 priority) {
        return set(d.c.a.j_2.class, priority);
    }

    public a_2 a(h_2 option, Object value) {
        return set(option, value);
    }

    public a_2 a(f_2 signature) {
        return set(f_2.class, signature);
    }

    public a_2 a(l transformation) {
        return set(l.class, transformation);
    }

    /* Copies every setting the other options have made onto these. */
    public a_2 a(a_2<?> other) {
        return put(other.settings);
    }

    public a_2 a() {
        if (t && !v) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        v = true;
        return c();
    }

    public a_2 c() {
        t = true;
        return g();
    }

    protected a_2 g() {
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            a_2<?> copy = (a_2<?>) super.clone();
            copy.settings = new HashMap<>(settings);
            copy.t = false;
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
