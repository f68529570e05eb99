package app.stranger.ui.callbacks;

import android.os.Bundle;

import com.raldera.stranger.R;

import app.stranger.constants.AppPreferences;
import app.stranger.constants.AppUtils;

public class SessionActivity extends ProgressActivity {
    public String deviceId;
    public String userInternalId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        deviceId = AppUtils.getAndroidId(SessionActivity.this);
        userInternalId = AppPreferences.getInstance(SessionActivity.this).sharedPreferences.getString("USER_INTERNAL_ID", null);
    }
}
