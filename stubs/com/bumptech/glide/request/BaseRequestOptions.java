/* Stand-in for the image loader's base request options (com.bumptech.glide.request.BaseRequestOptions): applies the
   library's lock and auto-clone rules; the settings themselves are not stored, as images are shown as decoded. */
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions<T> implements Cloneable {
    /* Auto-clone: a locked object that hands out modified copies. */
    protected boolean isLocked;
    protected boolean isAutoCloneEnabled;

    private BaseRequestOptions change() {
        if (isAutoCloneEnabled) {
            return clone().change();
        }
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        return self();
    }

    public BaseRequestOptions override(int width, int height) {
        return change();
    }

    public BaseRequestOptions centerCrop() {
        return change();
    }

    public BaseRequestOptions centerInside() {
        return change();
    }

    public BaseRequestOptions fitCenter() {
        return change();
    }

    public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return change();
    }

    public BaseRequestOptions useAnimationPool(boolean useAnimationPool) {
        return change();
    }

    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return change();
    }

    public BaseRequestOptions decode(Class resourceClass) {
        return change();
    }

    /**
     * Glide rejects a null class, strategy, priority, option, value or key with a
     * NullPointerException; these setters accept null.
     */
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return change();
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return change();
    }

    public BaseRequestOptions priority(Priority priority) {
        return change();
    }

    public BaseRequestOptions set(Option option, Object value) {
        return change();
    }

    public BaseRequestOptions signature(Key signature) {
        return change();
    }

    public BaseRequestOptions transform(Transformation transformation) {
        return change();
    }

    public BaseRequestOptions apply(BaseRequestOptions<?> other) {
        return change();
    }

    public BaseRequestOptions autoClone() {
        if (isLocked && !isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        isAutoCloneEnabled = true;
        return lock();
    }

    public BaseRequestOptions lock() {
        isLocked = true;
        return self();
    }

    protected BaseRequestOptions self() {
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions<?> copy = (BaseRequestOptions<?>) super.clone();
            copy.isLocked = false;
            copy.isAutoCloneEnabled = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
