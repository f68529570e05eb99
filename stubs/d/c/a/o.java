/* Stand-in for the image loader's request manager (com.bumptech.glide.RequestManager); load() and a() are the same calls under both names. */
package d.c.a;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.request.RequestOptions;

public class o {
    public static final RequestOptions a = (RequestOptions) new RequestOptions().lock();

    protected final e_2 b;
    protected final Context c;

    public o(e_2 glide, RequestTracker requestTracker, RequestManagerTreeNode treeNode, Context context) {
        b = glide;
        c = context;
    }

    /* The builders are the app's manager's (app.stranger.constants.AppRequestManager); these only let it override them. */
    public m a(Class resourceClass) {
        return null;
    }

    public m b() {
        return null;
    }

    public m a() {
        return null;
    }

    public m a(Integer resourceId) {
        return null;
    }

    public m a(String string) {
        return null;
    }

    /* Default options: options record no settings, so there is nothing to keep. */
    public void a(RequestOptions requestOptions) {
    }

    public m load(Integer resourceId) {
        return a(resourceId);
    }

    public m load(String string) {
        return a(string);
    }
}
