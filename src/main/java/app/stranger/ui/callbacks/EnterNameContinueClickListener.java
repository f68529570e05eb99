package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.EnterNameActivity;
import com.raldera.stranger.activity.EnterNameActivity_ViewBinding;

public class EnterNameContinueClickListener extends b_2 {
    final public EnterNameActivity activity;

    public EnterNameContinueClickListener(EnterNameActivity_ViewBinding binding, EnterNameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onContinueClick();
    }
}
