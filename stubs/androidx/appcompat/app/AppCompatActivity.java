/* Stand-in for the AppCompat activity (androidx.appcompat.app.AppCompatActivity). */
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManagerImpl;

public class AppCompatActivity extends Activity {
    private FragmentManagerImpl fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hosted fragments are added again by the app's own code, so the platform does not restore them.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public FragmentManagerImpl getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManagerImpl(this);
        }
        return fragments;
    }
}
