/* Stand-in for the image loader's base request options (com.bumptech.glide.request.BaseRequestOptions): applies the
   library's lock and auto-clone rules; the settings themselves are not stored, as images are shown as decoded. */
package d.c.a.h;

import d.c.a.d.b.r;
import d.c.a.d.f_2;
import d.c.a.d.h_2;
import d.c.a.d.l;

public class a_2<T> implements Cloneable {
    /* t: locked; v: auto-clone (a locked object that hands out modified copies). */
    protected boolean t;
    protected boolean v;

    private a_2 change() {
        if (v) {
            return clone().change();
        }
        if (t) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return g();
    }

    public a_2 b(int width, int height) {
        return change();
    }

    public a_2 d() {
        return change();
    }

    public a_2 e() {
        return change();
    }

    public a_2 f() {
        return change();
    }

    public a_2 a(boolean skipMemoryCache) {
        return change();
    }

    public a_2 b(boolean useAnimationPool) {
        return change();
    }

    public a_2 a(float sizeMultiplier) {
        return change();
    }

    public a_2 a(Class resourceClass) {
        return change();
    }

    public a_2 a(r diskCacheStrategy) {
        return change();
    }

    public a_2 a(d.c.a.d.d.a.j_2 strategy) {
        return change();
    }

    public a_2 a(d.c.a.j_2 priority) {
        return change();
    }

    public a_2 a(h_2 option, Object value) {
        return change();
    }

    public a_2 a(f_2 signature) {
        return change();
    }

    public a_2 a(l transformation) {
        return change();
    }

    public a_2 a(a_2<?> other) {
        return change();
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
            copy.t = false;
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
