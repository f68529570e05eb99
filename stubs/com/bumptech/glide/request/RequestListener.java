/* Stand-in for the image loader's request listener (com.bumptech.glide.request.RequestListener). Returning true means the listener handled the result and the view is left alone. */
package com.bumptech.glide.request;

import android.widget.ImageView;

public interface RequestListener {
    boolean onLoadFailed(Exception e, Object model, ImageView target);

    boolean onResourceReady(Object resource, Object model, ImageView target);
}
