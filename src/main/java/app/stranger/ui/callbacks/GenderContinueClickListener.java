package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.GenderSelectActivity;
import com.raldera.stranger.activity.GenderSelectActivity_ViewBinding;

public class GenderContinueClickListener extends b_2 {
    final public GenderSelectActivity activity;

    public GenderContinueClickListener(GenderSelectActivity_ViewBinding binding, GenderSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onContinueClick();
    }
}
