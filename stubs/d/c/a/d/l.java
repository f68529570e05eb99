/* Stand-in for the image loader's bitmap transformation (com.bumptech.glide.load.Transformation). */
package d.c.a.d;

import android.content.Context;
import android.graphics.Bitmap;

public interface l {
    Bitmap a(Context context, Bitmap bitmap, int outWidth, int outHeight);
}
