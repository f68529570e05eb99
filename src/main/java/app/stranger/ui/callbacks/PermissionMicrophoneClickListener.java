/*
 * Routes a debounced tap on the microphone permission control to
 * PermissionActivity.onMicrophonePermissionClick. The constructor ignores the binding argument and
 * stores only the activity for doClick.
 */
package app.stranger.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.PermissionActivity;
import com.raldera.stranger.activity.PermissionActivity_ViewBinding;

public class PermissionMicrophoneClickListener extends DebouncingOnClickListener {
    final public PermissionActivity activity;

    public PermissionMicrophoneClickListener(PermissionActivity_ViewBinding binding, PermissionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onMicrophonePermissionClick();
    }
}
