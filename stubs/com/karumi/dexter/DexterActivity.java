/* The transparent screen through which the Dexter stand-in asks Android for permissions; it reports the answer and closes. */
package com.karumi.dexter;

import android.app.Activity;
import android.os.Bundle;

public final class DexterActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "com.karumi.dexter.PERMISSIONS";
    private static final int REQUEST_CODE = 42;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Dexter.onPermissionsResult(this, permissions, grantResults);
        finish();
    }
}
