/* Stand-in for the image loader's base request options (com.bumptech.glide.request.BaseRequestOptions). */
package d.c.a.h;

import android.content.Context;
import android.graphics.Bitmap;

import d.c.a.d.b.r;
import d.c.a.d.f_2;
import d.c.a.d.h_2;
import d.c.a.d.l;

import java.util.HashMap;
import java.util.Map;

public class a_2<T> implements Cloneable {
    private static final l CENTER_CROP = (context, bitmap, width, height) -> {
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    };
    private static final l FIT_CENTER = (context, bitmap, width, height) -> {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    };
    private static final l CENTER_INSIDE = (context, bitmap, width, height) ->
            bitmap.getWidth() <= width && bitmap.getHeight() <= height
                    ? bitmap : FIT_CENTER.a(context, bitmap, width, height);

    /* t: locked; v: auto-clone (a locked object that hands out modified copies). */
    protected boolean t;
    protected boolean v;

    private Integer width;
    private Integer height;
    private Float sizeMultiplier;
    private Boolean skipMemoryCache;
    private Boolean useAnimationPool;
    private Class<?> resourceClass;
    private r diskCacheStrategy;
    private d.c.a.d.d.a.j_2 downsampleStrategy;
    private d.c.a.j_2 priority;
    private f_2 signature;
    private l transformation;
    private Map<h_2<?>, Object> options = new HashMap<>();

    public a_2 b(int width, int height) {
        if (v) {
            return clone().b(width, height);
        }
        this.width = width;
        this.height = height;
        return unlockedSelf();
    }

    public a_2 d() {
        return a(CENTER_CROP);
    }

    public a_2 e() {
        return a(CENTER_INSIDE);
    }

    public a_2 f() {
        return a(FIT_CENTER);
    }

    public a_2 a(boolean skipMemoryCache) {
        if (v) {
            return clone().a(skipMemoryCache);
        }
        this.skipMemoryCache = skipMemoryCache;
        return unlockedSelf();
    }

    public a_2 b(boolean useAnimationPool) {
        if (v) {
            return clone().b(useAnimationPool);
        }
        this.useAnimationPool = useAnimationPool;
        return unlockedSelf();
    }

    public a_2 a(float sizeMultiplier) {
        if (v) {
            return clone().a(sizeMultiplier);
        }
        this.sizeMultiplier = sizeMultiplier;
        return unlockedSelf();
    }

    public a_2 a(Class resourceClass) {
        if (v) {
            return clone().a(resourceClass);
        }
        this.resourceClass = resourceClass;
        return unlockedSelf();
    }

    public a_2 a(r diskCacheStrategy) {
        if (v) {
            return clone().a(diskCacheStrategy);
        }
        this.diskCacheStrategy = diskCacheStrategy;
        return unlockedSelf();
    }

    public a_2 a(d.c.a.d.d.a.j_2 strategy) {
        if (v) {
            return clone().a(strategy);
        }
        this.downsampleStrategy = strategy;
        return unlockedSelf();
    }

    public a_2 a(d.c.a.j_2 priority) {
        if (v) {
            return clone().a(priority);
        }
        this.priority = priority;
        return unlockedSelf();
    }

    public a_2 a(h_2 option, Object value) {
        if (v) {
            return clone().a(option, value);
        }
        options.put(option, value);
        return unlockedSelf();
    }

    public a_2 a(f_2 signature) {
        if (v) {
            return clone().a(signature);
        }
        this.signature = signature;
        return unlockedSelf();
    }

    public a_2 a(l transformation) {
        if (v) {
            return clone().a(transformation);
        }
        this.transformation = transformation;
        return unlockedSelf();
    }

    /* Copies every setting the other options have made onto these. */
    public a_2 a(a_2<?> other) {
        if (v) {
            return clone().a(other);
        }
        if (other.width != null) {
            width = other.width;
            height = other.height;
        }
        if (other.sizeMultiplier != null) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (other.skipMemoryCache != null) {
            skipMemoryCache = other.skipMemoryCache;
        }
        if (other.useAnimationPool != null) {
            useAnimationPool = other.useAnimationPool;
        }
        if (other.resourceClass != null) {
            resourceClass = other.resourceClass;
        }
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.downsampleStrategy != null) {
            downsampleStrategy = other.downsampleStrategy;
        }
        if (other.priority != null) {
            priority = other.priority;
        }
        if (other.signature != null) {
            signature = other.signature;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        options.putAll(other.options);
        return unlockedSelf();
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
            copy.options = new HashMap<>(options);
            copy.t = false;
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /* Sizes the decoded bitmap: the override size (or the view's) times the multiplier, through the transformation. */
    protected Bitmap transform(Context context, Bitmap bitmap, int viewWidth, int viewHeight) {
        if (transformation == null && width == null && sizeMultiplier == null) {
            return bitmap;
        }
        float multiplier = sizeMultiplier == null ? 1f : sizeMultiplier;
        int outWidth = width != null ? width : viewWidth > 0 ? viewWidth : bitmap.getWidth();
        int outHeight = height != null ? height : viewHeight > 0 ? viewHeight : bitmap.getHeight();
        outWidth = Math.max(1, Math.round(outWidth * multiplier));
        outHeight = Math.max(1, Math.round(outHeight * multiplier));
        return (transformation == null ? CENTER_INSIDE : transformation).a(context, bitmap, outWidth, outHeight);
    }

    private a_2 unlockedSelf() {
        if (t) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return g();
    }
}
