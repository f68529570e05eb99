/* Stand-in for ButterKnife's view lookup helpers under their plain names (butterknife.internal.Utils); the logic is in c.a.c_2. */
package butterknife.internal;

import android.view.View;

import c.a.c_2;

public class Utils extends c_2 {
    public static View findRequiredView(View source, int id, String who) {
        return a(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return b(source, id, who, type);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return a(view, id, who, type);
    }
}
