package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.LoginActivity;
import com.raldera.stranger.activity.LoginActivity_ViewBinding;

public class LoginClickListener extends b_2 {
    final public LoginActivity activity;

    public LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onLoginClick();
    }
}
