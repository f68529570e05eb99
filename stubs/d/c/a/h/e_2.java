/* Stand-in for the image loader's request listener (com.bumptech.glide.request.RequestListener). Returning true means the listener handled the result and the view is left alone. */
package d.c.a.h;

import android.widget.ImageView;

public interface e_2 {
    boolean a(Exception e, Object model, ImageView target);

    boolean b(Object resource, Object model, ImageView target);
}
