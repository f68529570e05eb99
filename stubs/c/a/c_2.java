/* Stand-in for ButterKnife's view lookup helpers (butterknife.internal.Utils, short name c.a.c_2). */
package c.a;

import android.view.View;

public class c_2 {
    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with ID 0x" + Integer.toHexString(id)
                    + " found for " + who + "; the layout must contain it.");
        }
        return view;
    }

    public static <T> T a(View view, int id, String who, Class<T> type) {
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View with ID 0x" + Integer.toHexString(id) + " for " + who
                    + " is a " + view.getClass().getName() + ", not a " + type.getName() + ".");
        }
        return type.cast(view);
    }

    public static <T> T b(View source, int id, String who, Class<T> type) {
        return a(a(source, id, who), id, who, type);
    }
}
