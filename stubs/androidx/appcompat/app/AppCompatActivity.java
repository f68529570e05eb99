/* Stand-in for the AppCompat activity (androidx.appcompat.app.AppCompatActivity). */
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import b.m.a.v;

public class AppCompatActivity extends Activity {
    private v fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hosted fragments are added again by the app's own code, so the platform does not restore them.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public v getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new v(this);
        }
        return fragments;
    }
}
