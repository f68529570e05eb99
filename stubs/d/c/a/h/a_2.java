/* Stand-in for the image loader's base request options (com.bumptech.glide.request.BaseRequestOptions): applies the
   library's lock and auto-clone rules; the settings themselves are not stored, as images are shown as decoded. */
package d.c.a.h;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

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

    public a_2 a(DiskCacheStrategy diskCacheStrategy) {
        return change();
    }

    public a_2 a(DownsampleStrategy strategy) {
        return change();
    }

    public a_2 a(Priority priority) {
        return change();
    }

    public a_2 a(Option option, Object value) {
        return change();
    }

    public a_2 a(Key signature) {
        return change();
    }

    public a_2 a(Transformation transformation) {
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
