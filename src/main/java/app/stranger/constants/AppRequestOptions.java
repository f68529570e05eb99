package app.stranger.constants;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override casts the superclass result to AppRequestOptions, so a chained call throws
 * ClassCastException if super returns another type.
 */
public final class AppRequestOptions extends d.c.a.h.f_2 implements Cloneable {
  @Override
  public d.c.a.h.a_2 a() {
    // This throws only when t is already set and v is not. A repeat a() after an earlier a()
    // passes.
    if (t && !v) {
      throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
    }
    // v is set before c() sets t, so later calls see both flags set and pass the guard.
    v = true;
    return (AppRequestOptions) c();
  }

  @Override
  public d.c.a.h.a_2 b(int width, int height) {
    return (AppRequestOptions) super.b(width, height);
  }

  @Override
  public d.c.a.h.a_2 c() {
    // Sets t and runs g(), then returns this object, not a copy.
    t = true;
    g();
    return this;
  }

  @Override
  public d.c.a.h.a_2 clone() {
    return (AppRequestOptions) super.clone();
  }

  @Override
  public d.c.a.h.a_2 d() {
    return (AppRequestOptions) super.d();
  }

  @Override
  public d.c.a.h.a_2 e() {
    return (AppRequestOptions) super.e();
  }

  @Override
  public d.c.a.h.a_2 f() {
    return (AppRequestOptions) super.f();
  }

  @Override
  public d.c.a.h.a_2 b(boolean useAnimationPool) {
    return (AppRequestOptions) super.b(useAnimationPool);
  }

  @Override
  public d.c.a.h.a_2 a(Class strategy) {
    return (AppRequestOptions) super.a(strategy);
  }

  @Override
  public d.c.a.h.a_2 a(DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestOptions) super.a(diskCacheStrategy);
  }

  @Override
  public d.c.a.h.a_2 a(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.a(strategy);
  }

  @Override
  public d.c.a.h.a_2 a(Priority priority) {
    return (AppRequestOptions) super.a(priority);
  }

  @Override
  public d.c.a.h.a_2 a(Option option, Object value) {
    return (AppRequestOptions) super.a(option, value);
  }

  @Override
  public d.c.a.h.a_2 a(Key signature) {
    return (AppRequestOptions) super.a(signature);
  }

  @Override
  public d.c.a.h.a_2 a(float sizeMultiplier) {
    return (AppRequestOptions) super.a(sizeMultiplier);
  }

  @Override
  public d.c.a.h.a_2 a(boolean useAnimationPool) {
    return (AppRequestOptions) super.a(useAnimationPool);
  }

  @Override
  public d.c.a.h.a_2 a(Transformation transformation) {
    return (AppRequestOptions) super.a(transformation);
  }

  @Override
  public AppRequestOptions a(d.c.a.h.a_2<?> requestOptions) {
    return (AppRequestOptions) super.a(requestOptions);
  }
}
