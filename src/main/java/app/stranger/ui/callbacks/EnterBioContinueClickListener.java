package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.EnterBioActivity;
import com.raldera.stranger.activity.EnterBioActivity_ViewBinding;

public class EnterBioContinueClickListener extends b_2 {
    final public EnterBioActivity activity;

    public EnterBioContinueClickListener(EnterBioActivity_ViewBinding binding, EnterBioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onContinueClick();
    }
}
