package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.ProfileFragment;
import com.raldera.stranger.fragment.ProfileFragment_ViewBinding;

public class ProfileOneClickListener extends c.a.b_2 {
    public final ProfileFragment fragment;

    @Override
    public void a(View view) {
        // Passes 1 to showLegalIssues; ProfileZeroClickListener passes 0 for the other entry.
        this.fragment.showLegalIssues(1);
    }

    public ProfileOneClickListener(ProfileFragment_ViewBinding view_binding, ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
