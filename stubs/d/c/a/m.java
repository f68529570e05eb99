/* Stand-in for the image loader's request builder (com.bumptech.glide.RequestBuilder); into() and a(ImageView) are the same call. */
package d.c.a;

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

public class m extends BaseRequestOptions<m> {
    private final Class<?> transcodeClass;
    /* F: the model, L: whether a model was set, A: the context, G: the listeners in order of adding. */
    protected Object F;
    protected boolean L;
    protected Context A;
    protected List<RequestListener> G;

    public m(e_2 glide, o requestManager, Class transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
        A = context;
    }

    /* The model and listener setters are the app's builder's (app.stranger.constants.AppRequestBuilder); these only let it override them. */
    public m a(Object model) {
        return this;
    }

    public m a(String string) {
        return this;
    }

    public m a(Integer resourceId) {
        return this;
    }

    public m a(RequestListener requestListener) {
        return this;
    }

    public m a_6(BaseRequestOptions requestOptions) {
        return (m) super.apply(requestOptions);
    }

    @Override
    public m clone() {
        m copy = (m) super.clone();
        if (G != null) {
            copy.G = new ArrayList<>(G);
        }
        return copy;
    }

    public void into(ImageView view) {
        a(view);
    }

    /* Loads at once on the calling thread; a failed load clears the view. */
    public void a(ImageView view) {
        if (!L) {
            throw new IllegalArgumentException("You must call load() before into()");
        }
        Object resource;
        try {
            resource = load(view);
        } catch (IOException | RuntimeException e) {
            if (G != null) {
                for (RequestListener listener : G) {
                    if (listener.onLoadFailed(e, F, view)) {
                        return;
                    }
                }
            }
            view.setImageDrawable(null);
            return;
        }
        if (G != null) {
            for (RequestListener listener : G) {
                if (listener.onResourceReady(resource, F, view)) {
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

    private Object load(ImageView view) throws IOException {
        Drawable drawable = null;
        Bitmap bitmap;
        if (F instanceof Integer) {
            drawable = A.getDrawable((Integer) F);
            bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } else if (F instanceof String || F instanceof Uri) {
            bitmap = decode(F instanceof Uri ? (Uri) F : toUri((String) F));
        } else {
            throw new IOException("Cannot load model " + F);
        }
        if (bitmap == null) {
            if (transcodeClass == Bitmap.class) {
                throw new IOException("Not a bitmap: " + F);
            }
            return drawable;
        }
        if (transcodeClass == Bitmap.class) {
            return bitmap;
        }
        return drawable != null ? drawable : new BitmapDrawable(A.getResources(), bitmap);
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
        try (InputStream in = A.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }
}
