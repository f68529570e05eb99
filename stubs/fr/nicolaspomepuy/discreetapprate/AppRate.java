/* Stand-in for the rate-app prompt (fr.nicolaspomepuy.discreetapprate.AppRate): settings the host fills in, its preference editor, and the rate / later / never dialog. */
package fr.nicolaspomepuy.discreetapprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AppRate {
    public final Context context;
    /** Prompt text. */
    public String text;
    /** Launch count that first shows the prompt. */
    public int initialLaunchCount = 5;
    public RetryPolicy policy = RetryPolicy.INCREMENTAL;
    public SharedPreferences settings;
    public SharedPreferences.Editor editor;
    /** Delay in ms before the prompt appears. */
    public long delay;
    /** Minimum time in ms since install. */
    public long installedSince;
    /** Debug logging. */
    public boolean debug;
    /** Package whose store page "rate" opens. */
    public String packageName;
    /** Quiet time in ms after a recorded crash. */
    public long pauseTimeAfterCrash = 24L * 60 * 60 * 1000;
    /** Minimum monitored use time in ms. */
    public long minimumMonitoringTime;
    /** Minimum time in ms between two launch-count increments. */
    public long minimumInterval;

    public AppRate(Context context) {
        this.context = context;
        this.text = context.getString(R.string.dra_rate_app);
    }

    public void commitEditor() {
        editor.commit();
    }

    /** Shows the prompt after delay ms, unless the host activity is finishing by then. */
    public void showAppRate() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage(text)
                    .setPositiveButton("Rate", (dialog, which) -> {
                        markClicked();
                        openStorePage();
                    })
                    .setNeutralButton("Later", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("Never", (dialog, which) -> markClicked())
                    .show();
        }, delay);
    }

    private void markClicked() {
        editor.putBoolean("clicked", true);
        commitEditor();
    }

    private void openStorePage() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app on this device: the prompt just closes.
        }
    }
}
