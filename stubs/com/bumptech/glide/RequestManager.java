/* Stand-in for the image loader's request manager (com.bumptech.glide.RequestManager). */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    public static final RequestOptions DECODE_TYPE_BITMAP = (RequestOptions) new RequestOptions().lock();

    protected final Glide glide;
    protected final Context context;

    public RequestManager(Glide glide, RequestTracker requestTracker, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /* The builders are the app's manager's (app.stranger.constants.AppRequestManager); these only let it override them. */
    public RequestBuilder as(Class resourceClass) {
        return null;
    }

    public RequestBuilder asDrawable() {
        return null;
    }

    public RequestBuilder asBitmap() {
        return null;
    }

    public RequestBuilder load(Integer resourceId) {
        return null;
    }

    public RequestBuilder load(String string) {
        return null;
    }

    /* Default options: options record no settings, so there is nothing to keep. */
    public void setRequestOptions(RequestOptions requestOptions) {
    }
}
