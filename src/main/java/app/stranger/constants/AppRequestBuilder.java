package app.stranger.constants;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import d.c.a.m;
import d.c.a.o;

import java.util.ArrayList;

/**
 * Overrides cast super results to AppRequestBuilder, so chained calls keep this type.
 */
public class AppRequestBuilder<TranscodeType> extends m implements Cloneable {
  public AppRequestBuilder(d.c.a.e_2 glideContext, o requestManager, Class transcodeClass, Context context) {
    super(glideContext, requestManager, transcodeClass, context);
  }


  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public d.c.a.h.a_2 b(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.b(width, height);
  }

  @Override
  public d.c.a.h.a_2 d() {
    return (AppRequestBuilder<TranscodeType>) super.d();
  }

  @Override
  public d.c.a.h.a_2 e() {
    return (AppRequestBuilder<TranscodeType>) super.e();
  }

  @Override
  public d.c.a.h.a_2 f() {
    return (AppRequestBuilder<TranscodeType>) super.f();
  }

  @Override
  public m a_6(d.c.a.h.a_2 requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.a_6(requestOptions);
  }

  @Override
  public d.c.a.h.a_2 b(boolean useAnimationPool) {
    return (AppRequestBuilder<TranscodeType>) super.b(useAnimationPool);
  }

  @Override
  public d.c.a.h.a_2 a(d.c.a.h.a_2 requestOptions) {
    // This delegates to a_6 rather than super.a, so both overloads take the same path.
    return (AppRequestBuilder<TranscodeType>) super.a_6(requestOptions);
  }

  @Override
  public d.c.a.h.a_2 a(Class strategy) {
    return (AppRequestBuilder<TranscodeType>) super.a(strategy);
  }

  @Override
  public d.c.a.h.a_2 a(DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
  }

  @Override
  public d.c.a.h.a_2 a(DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.a(strategy);
  }

  @Override
  public d.c.a.h.a_2 a(Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.a(priority);
  }

  @Override
  public d.c.a.h.a_2 a(Option option, Object value) {
    return (AppRequestBuilder<TranscodeType>) super.a(option, value);
  }

  @Override
  public d.c.a.h.a_2 a(Key signature) {
    return (AppRequestBuilder<TranscodeType>) super.a(signature);
  }

  @Override
  public d.c.a.h.a_2 a(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public d.c.a.h.a_2 a(boolean useAnimationPool) {
    return (AppRequestBuilder<TranscodeType>) super.a(useAnimationPool);
  }

  @Override
  public d.c.a.h.a_2 a(Transformation transformation) {
    return (AppRequestBuilder<TranscodeType>) super.a(transformation);
  }



  @Override
  public m a(Object model) {
    // Each call overwrites F, sets L to true and returns this builder itself.
    this.F = model;
    this.L = true;
    return this;
  }

  @Override
  public m a(String string) {
    F = string;
    L = true;
    return this;
  }

  @Override
  public m a(Integer resourceId) {
    F = resourceId;
    L = true;
    // Unlike the other model setters, this one also applies options built from A through a_6 and
    // returns that result.
    return (AppRequestBuilder<TranscodeType>) a_6(d.c.a.h.f_2.b(d.c.a.i.a_2.a(A)));
  }

  @Override
  public m a(d.c.a.h.e_2 requestListener) {
    // A null listener is ignored. G is created on the first non-null listener, and repeats are
    // kept in order of adding.
    if (requestListener != null) {
      if (G == null) {
        G = new ArrayList<>();
      }
      G.add(requestListener);
    }
    return this;
  }
}
