/* Stand-in for ButterKnife's debouncing click listener (butterknife.internal.DebouncingOnClickListener). */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private boolean enabled = true;

    // A second click before the main looper's next turn is ignored.
    @Override
    public final void onClick(View view) {
        if (!enabled) {
            return;
        }
        enabled = false;
        new Handler(Looper.getMainLooper()).post(() -> enabled = true);
        doClick(view);
    }

    public abstract void doClick(View view);
}
