/* Stand-in for the image loader's request builder (com.bumptech.glide.RequestBuilder). */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    private final Class<?> transcodeClass;
    /* The model and whether one was set, the context, and the listeners in order of adding. */
    protected Object model;
    protected boolean isModelSet;
    protected Context context;
    protected List<RequestListener> requestListeners;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /* The model and listener setters are the app's builder's (app.stranger.constants.AppRequestBuilder); these only let it override them. */
    public RequestBuilder load(Object model) {
        return this;
    }

    public RequestBuilder load(String string) {
        return this;
    }

    public RequestBuilder load(Integer resourceId) {
        return this;
    }

    /**
     * The listener is dropped, whereas Glide appends it to requestListeners.
     */
    public RequestBuilder addListener(RequestListener requestListener) {
        return this;
    }

    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (RequestBuilder) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder clone() {
        RequestBuilder copy = (RequestBuilder) super.clone();
        if (requestListeners != null) {
            copy.requestListeners = new ArrayList<>(requestListeners);
        }
        return copy;
    }

    /* Loads at once on the calling thread; a failed load clears the view. */
    public void into(ImageView view) {
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call load() before into()");
        }
        Object resource;
        try {
            resource = loadResource(view);
        } catch (IOException | RuntimeException e) {
            if (requestListeners != null) {
                for (RequestListener listener : requestListeners) {
                    if (listener.onLoadFailed(e, model, view)) {
                        return;
                    }
                }
            }
            view.setImageDrawable(null);
            return;
        }
        if (requestListeners != null) {
            for (RequestListener listener : requestListeners) {
                if (listener.onResourceReady(resource, model, view)) {
                    return;
                }
            }
        }
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }

    private Object loadResource(ImageView view) throws IOException {
        Drawable drawable = null;
        Bitmap bitmap;
        if (model instanceof Integer) {
            drawable = context.getDrawable((Integer) model);
            bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } else if (model instanceof String || model instanceof Uri) {
            bitmap = decode(model instanceof Uri ? (Uri) model : toUri((String) model));
        } else {
            throw new IOException("Cannot load model " + model);
        }
        if (bitmap == null) {
            if (transcodeClass == Bitmap.class) {
                throw new IOException("Not a bitmap: " + model);
            }
            return drawable;
        }
        if (transcodeClass == Bitmap.class) {
            return bitmap;
        }
        return drawable != null ? drawable : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Uri toUri(String model) {
        Uri uri = Uri.parse(model);
        return uri.getScheme() == null ? Uri.fromFile(new File(model)) : uri;
    }

    /* Local images only: http(s) models fail without any network access. */
    private Bitmap decode(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            throw new IOException("Remote images are not loaded: " + uri);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }
}
