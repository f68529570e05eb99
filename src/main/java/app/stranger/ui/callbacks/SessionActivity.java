/*
 * Base activity that adds session state to the progress dialog support. On creation it applies
 * AppTheme, reads the device id and loads the stored user id. It also maps the toolbar home button
 * to Back.
 */
package app.stranger.ui.callbacks;

import android.os.Bundle;
import android.view.MenuItem;

import com.raldera.stranger.R;

import app.stranger.constants.AppPreferences;
import app.stranger.constants.AppUtils;

public class SessionActivity extends ProgressActivity {
    public String deviceId;
    public String userInternalId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so the theme applies before any view is
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        deviceId = AppUtils.getAndroidId(SessionActivity.this);
        // Null when no USER_INTERNAL_ID is stored, for instance before the launcher's lookup has
        // found a user.
        userInternalId = AppPreferences.getInstance(SessionActivity.this).preferences.getString("USER_INTERNAL_ID", null);
    }

    // Shows the back arrow in the action bar, where the screen has one.
    public void setupToolbar() {
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Report success and failure are handled the same way: both only hide the progress dialog.
     */
    public void onReportCompleted() {
        dismissProgress();
    }

    public void onReportFailed() {
        dismissProgress();
    }
}
