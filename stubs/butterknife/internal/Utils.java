/* Stand-in for ButterKnife's view lookup helpers (butterknife.internal.Utils). */
package butterknife.internal;

import android.view.View;

public class Utils {
    /**
     * The error text differs from ButterKnife's, which names the view's resource entry rather than
     * its hex ID.
     */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with ID 0x" + Integer.toHexString(id)
                    + " found for " + who + "; the layout must contain it.");
        }
        return view;
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View with ID 0x" + Integer.toHexString(id) + " for " + who
                    + " is a " + view.getClass().getName() + ", not a " + type.getName() + ".");
        }
        return type.cast(view);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return castView(findRequiredView(source, id, who), id, who, type);
    }
}
