package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.PermissionActivity;
import com.raldera.stranger.activity.PermissionActivity_ViewBinding;

public class PermissionContinueClickListener extends b_2 {
    final public PermissionActivity activity;

    public PermissionContinueClickListener(PermissionActivity_ViewBinding binding, PermissionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onContinueClick();
    }
}
