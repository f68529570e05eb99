/* Stand-in for the AppCompat alert dialog (androidx.appcompat.app.AlertDialog) and its builder. */
package androidx.appcompat.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Unlike AppCompat's dialog, which extends AppCompatDialog, this one is a plain platform
 * AlertDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setCancelable(P.mCancelable);
            View view = P.mView;
            if (view == null && P.mViewLayoutResId != 0) {
                view = LayoutInflater.from(context).inflate(P.mViewLayoutResId, null);
            }
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
