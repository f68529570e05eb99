/* Stand-in for the context helpers under their short name (androidx.core.content.ContextCompat). */
package b.h.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    /** getColor. */
    public static int a(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
