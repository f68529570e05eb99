/*
 * Sends a debounced continue tap on the name-entry screen to EnterNameActivity.onContinueClick.
 * DebouncingOnClickListener calls doClick, and the constructor discards its binding argument.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.EnterNameActivity;
import com.raldera.stranger.activity.EnterNameActivity_ViewBinding;

public class EnterNameContinueClickListener extends DebouncingOnClickListener {
    final public EnterNameActivity activity;

    public EnterNameContinueClickListener(EnterNameActivity_ViewBinding binding, EnterNameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onContinueClick();
    }
}
