/*
 * Hands a debounced login tap to LoginActivity.onLoginClick. The binding parameter is ignored, and
 * the listener keeps only the activity.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.LoginActivity;
import com.raldera.stranger.activity.LoginActivity_ViewBinding;

public class LoginClickListener extends DebouncingOnClickListener {
    final public LoginActivity activity;

    public LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginClick();
    }
}
