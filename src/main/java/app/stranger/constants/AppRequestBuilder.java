/*
 * A Glide request builder whose option overrides hand off to the superclass and cast the result
 * back to this class, so chained calls keep it. Model setters store the model and set isModelSet
 * directly on this builder. Only the Integer resource setter also applies a signature built from
 * the app version. Listeners collect in a list made on first use, and AppRequestManager.as creates
 * these builders.
 */
package app.stranger.constants;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;

import java.util.ArrayList;

/**
 * Declared over the raw RequestBuilder, so TranscodeType is not checked against the superclass and
 * the overrides return raw or base types.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
  /**
   * AppRequestManager.as passes its Glide, itself, the resource class and its context through
   * unchanged.
   */
  public AppRequestBuilder(Glide glideContext, RequestManager requestManager, Class transcodeClass, Context context) {
    super(glideContext, requestManager, transcodeClass, context);
  }


  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    // The cast holds because the superclass copy keeps the runtime class, so the clone is an
    // AppRequestBuilder too.
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * This override and the option overrides below only narrow the type. Each cast needs the
   * superclass to return this builder or a copy of it, or it throws ClassCastException.
   */
  @Override
  public BaseRequestOptions override(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public BaseRequestOptions centerCrop() {
    return (AppRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public BaseRequestOptions centerInside() {
    return (AppRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public BaseRequestOptions fitCenter() {
    return (AppRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  public RequestBuilder apply(BaseRequestOptions requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public BaseRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public BaseRequestOptions decode(Class resourceClass) {
    return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public BaseRequestOptions priority(Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public BaseRequestOptions signature(Key signature) {
    return (AppRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @Override
  public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public BaseRequestOptions transform(Transformation transformation) {
    return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
  }



  @Override
  public RequestBuilder load(Object model) {
    // Each call overwrites model, sets isModelSet to true and returns this builder itself.
    this.model = model;
    this.isModelSet = true;
    return this;
  }

  @Override
  public RequestBuilder load(String string) {
    // Same as load(Object) but typed to String. No signature is applied, so string models are
    // cached without regard to the app version.
    model = string;
    isModelSet = true;
    return this;
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    // The signature is part of the cache key, so a resource loaded under one app version is not
    // served from cache after the version changes.
    model = resourceId;
    isModelSet = true;
    // Unlike the other model setters, this one also applies options built from context through
    // apply and returns that result.
    return (AppRequestBuilder<TranscodeType>) apply(RequestOptions.signatureOf(ApplicationVersionSignature.obtain(context)));
  }

  @Override
  public RequestBuilder addListener(RequestListener requestListener) {
    // A null listener is ignored. requestListeners is created on the first non-null listener,
    // and repeats are kept in order of adding.
    if (requestListener != null) {
      if (requestListeners == null) {
        requestListeners = new ArrayList<>();
      }
      requestListeners.add(requestListener);
    }
    return this;
  }
}
