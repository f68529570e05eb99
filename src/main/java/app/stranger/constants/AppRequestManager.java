package app.stranger.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;
import d.c.a.m;
import d.c.a.o;

public class AppRequestManager extends o {
  public AppRequestManager(d.c.a.e_2 glide,  RequestTracker requestTracker,  RequestManagerTreeNode treeNode,  Context context) {
    super(glide, requestTracker, treeNode, context);
  }

  @Override
  public m a(Class resourceClass) {
    // Every builder made here is an AppRequestBuilder, which the casts below rely on.
    return new AppRequestBuilder<>(b, this, resourceClass, c);
  }

  @Override
  public m b() {
    return (AppRequestBuilder) a(Drawable.class);
  }

  @Override
  public m a() {
    // Bitmap builders also get o.a applied through a_6.
    return (AppRequestBuilder) a(Bitmap.class).a_6(o.a);
  }

  @Override
  public m a(Integer resourceId) {
    return (AppRequestBuilder) b().a(resourceId);
  }

  @Override
  public m a(String string) {
    return (AppRequestBuilder) b().a(string);
  }

  @Override
  public void a(RequestOptions requestOptions) {
    // Options of any other type are merged into a new AppRequestOptions, so super always receives
    // this subclass.
    if (!(requestOptions instanceof AppRequestOptions)) {
      requestOptions = new AppRequestOptions().apply(requestOptions);
    }
    super.a(requestOptions);
  }
}
