package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.GenderSelectActivity;
import com.raldera.stranger.activity.GenderSelectActivity_ViewBinding;

public class GenderFemaleTapListener extends DebouncingOnClickListener {
    final public GenderSelectActivity activity;

    public GenderFemaleTapListener(GenderSelectActivity_ViewBinding binding, GenderSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFemaleClick();
    }
}
