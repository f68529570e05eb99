/*
 * Glide request options whose setters call the superclass and cast the result back, plus their own
 * lock and autoClone. lock marks the object locked and returns it; autoClone also turns on
 * auto-cloning and then locks. AppRequestManager.setRequestOptions converts other options into
 * this class.
 */
package app.stranger.constants;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Being final, no subclass instance can reach the casts below.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public BaseRequestOptions autoClone() {
    // This throws only when isLocked is already set and isAutoCloneEnabled is not. A repeat
    // autoClone() after an earlier autoClone() passes.
    if (isLocked && !isAutoCloneEnabled) {
      throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
    }
    // Set before lock() sets isLocked, so later calls see both flags set and pass the guard.
    isAutoCloneEnabled = true;
    // The cast holds since lock returns this same object.
    return (AppRequestOptions) lock();
  }

  @Override
  public BaseRequestOptions override(int width, int height) {
    // Like the overrides below, this needs the superclass to return this object or a copy of the
    // same class; otherwise the cast throws ClassCastException.
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public BaseRequestOptions lock() {
    // Sets isLocked and runs self(), then returns this object, not a copy.
    isLocked = true;
    // The result of self() is not used; this object is returned directly.
    self();
    return this;
  }

  @Override
  public BaseRequestOptions clone() {
    // The superclass copy keeps the runtime class, so the cast to AppRequestOptions holds.
    return (AppRequestOptions) super.clone();
  }

  @Override
  public BaseRequestOptions centerCrop() {
    return (AppRequestOptions) super.centerCrop();
  }

  @Override
  public BaseRequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @Override
  public BaseRequestOptions fitCenter() {
    return (AppRequestOptions) super.fitCenter();
  }

  @Override
  public BaseRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (AppRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public BaseRequestOptions decode(Class resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @Override
  public BaseRequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public BaseRequestOptions signature(Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  @Override
  public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public BaseRequestOptions transform(Transformation transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> requestOptions) {
    // The only override that declares AppRequestOptions as its return type. That lets
    // AppRequestManager.setRequestOptions store new AppRequestOptions().apply(options) in a
    // RequestOptions variable.
    return (AppRequestOptions) super.apply(requestOptions);
  }
}
