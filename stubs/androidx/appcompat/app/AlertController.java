/* Stand-in for the AppCompat alert controller (androidx.appcompat.app.AlertController) and its parameter holder AlertController.a_2. */
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class a_2 {
        public boolean r = true;
        public View z;
        public int y;
        public boolean E;
    }
}
