/* Stand-in for the image loader's entry point (com.bumptech.glide.Glide): hands out the app's request manager for a context or a fragment's activity. */
package d.c.a;

import android.content.Context;
import com.bumptech.glide.RequestManager;

import app.stranger.constants.AppRequestManager;
import b.m.a.h_2;
import com.bumptech.glide.manager.RequestTracker;

public class e_2 {
    private static final e_2 GLIDE = new e_2();

    protected e_2() {
    }

    public static RequestManager a(Context context) {
        return new AppRequestManager(GLIDE, new RequestTracker(), null, context);
    }

    public static RequestManager a(h_2 fragment) {
        return a(fragment.h());
    }
}
