/* Stand-in for the AppCompat alert dialog (androidx.appcompat.app.AlertDialog, short name b.a.a.l) and its builder. */
package b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class l extends AlertDialog {
    l(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.a_2 a = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public l a() {
            l dialog = new l(context);
            dialog.setCancelable(a.r);
            View view = a.z;
            if (view == null && a.y != 0) {
                view = LayoutInflater.from(context).inflate(a.y, null);
            }
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
