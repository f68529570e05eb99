/* Stand-in for the image loader's request manager (com.bumptech.glide.RequestManager); load() and a() are the same calls under both names. */
package d.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.c.a.e.i_2;
import d.c.a.h.f_2;

public class o {
    public static final f_2 a = (f_2) new f_2().a(Bitmap.class).c();

    protected final e_2 b;
    protected final Context c;
    f_2 defaultOptions;

    public o(e_2 glide, i_2 requestTracker, d.c.a.e.o treeNode, Context context) {
        b = glide;
        c = context;
    }

    public m a(Class resourceClass) {
        return new m(b, this, resourceClass, c);
    }

    public m b() {
        return a(Drawable.class);
    }

    public m a() {
        return a(Bitmap.class).a_6(a);
    }

    public m a(Integer resourceId) {
        return b().a(resourceId);
    }

    public m a(String string) {
        return b().a(string);
    }

    public void a(f_2 requestOptions) {
        defaultOptions = (f_2) requestOptions.clone().a();
    }

    public m load(Integer resourceId) {
        return a(resourceId);
    }

    public m load(String string) {
        return a(string);
    }
}
