/*
 * A Glide request manager that hands out AppRequestBuilder instances. as creates one per call,
 * asDrawable and asBitmap go through it, and the String and Integer loads start from a drawable
 * builder. Default options set on it are first converted to AppRequestOptions.
 */
package app.stranger.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
  public AppRequestManager(Glide glide,  RequestTracker requestTracker,  RequestManagerTreeNode treeNode,  Context context) {
    super(glide, requestTracker, treeNode, context);
  }

  @Override
  public RequestBuilder as(Class resourceClass) {
    // A fresh builder per call, so options set on one request do not reach another.
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public RequestBuilder asDrawable() {
    return (AppRequestBuilder) as(Drawable.class);
  }

  @Override
  public RequestBuilder asBitmap() {
    // Bitmap builders also get DECODE_TYPE_BITMAP applied.
    return (AppRequestBuilder) as(Bitmap.class).apply(RequestManager.DECODE_TYPE_BITMAP);
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    // Going through AppRequestBuilder.load(Integer) adds the app version signature to resource
    // loads.
    return (AppRequestBuilder) asDrawable().load(resourceId);
  }

  @Override
  public RequestBuilder load(String string) {
    return (AppRequestBuilder) asDrawable().load(string);
  }

  @Override
  public void setRequestOptions(RequestOptions requestOptions) {
    // Other option types are merged into a new AppRequestOptions, so the stored defaults are of
    // this class.
    if (!(requestOptions instanceof AppRequestOptions)) {
      requestOptions = new AppRequestOptions().apply(requestOptions);
    }
    super.setRequestOptions(requestOptions);
  }
}
