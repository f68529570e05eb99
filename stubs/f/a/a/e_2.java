/* Stand-in for the rate-app prompt: settings the host fills in, its preference editor, and the rate / later / never dialog. */
package f.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class e_2 {
    public final Context a;
    /** Prompt text. */
    public String b;
    /** Launch count that first shows the prompt. */
    public int c = 5;
    public l d_4 = l.INCREMENTAL;
    public SharedPreferences e;
    public SharedPreferences.Editor f_4;
    /** Delay in ms before the prompt appears. */
    public long g;
    /** Minimum time in ms since install. */
    public long h;
    /** Debug logging. */
    public boolean i;
    /** Package whose store page "rate" opens. */
    public String j;
    /** Quiet time in ms after a recorded crash. */
    public long l_3 = 24L * 60 * 60 * 1000;
    /** Minimum monitored use time in ms. */
    public long n;
    /** Minimum time in ms between two launch-count increments. */
    public long o;

    public e_2(Context context) {
        this.a = context;
        this.b = context.getString(k.dra_rate_app);
    }

    public void a() {
        f_4.commit();
    }

    /** Shows the prompt after g ms, unless the host activity is finishing by then. */
    public void b() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (a instanceof Activity && ((Activity) a).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(a)
                    .setMessage(b)
                    .setPositiveButton("Rate", (dialog, which) -> {
                        markClicked();
                        openStorePage();
                    })
                    .setNeutralButton("Later", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("Never", (dialog, which) -> markClicked())
                    .show();
        }, g);
    }

    private void markClicked() {
        f_4.putBoolean("clicked", true);
        a();
    }

    private void openStorePage() {
        try {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + j)));
        } catch (ActivityNotFoundException e) {
            // No store app on this device: the prompt just closes.
        }
    }
}
