/* Stand-in for the AppCompat alert controller (androidx.appcompat.app.AlertController) and its parameter holder AlertController.AlertParams. */
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class AlertParams {
        public boolean mCancelable = true;
        public View mView;
        public int mViewLayoutResId;
        public boolean mViewSpacingSpecified;
    }
}
