package app.fragmentcallbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.fragment.ProfileFragment;
import com.raldera.stranger.fragment.ProfileFragment_ViewBinding;

public class ProfileOneClickListener extends DebouncingOnClickListener {
    public final ProfileFragment fragment;

    @Override
    public void doClick(View view) {
        // Passes 1 to showLegalIssues; ProfileZeroClickListener passes 0 for the other entry.
        this.fragment.showLegalIssues(1);
    }

    public ProfileOneClickListener(ProfileFragment_ViewBinding view_binding, ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
