/*
 * Debounced click handler that opens EditProfileActivity with the profile fragment's current user
 * as the current_user extra, and expects a result back under request code 34527.
 */
package app.fragmentcallbacks;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.fragment.ProfileFragment;
import com.raldera.stranger.fragment.ProfileFragment_ViewBinding;

public class EditProfileClickListener extends DebouncingOnClickListener {
    public final ProfileFragment fragment;

    @Override
    public void doClick(View view) {
        // Runs before startActivityForResult so the host activity's skip of its next online update
        // is in place before this screen is left.
        this.fragment.activityRef.get().skipNextOnlineUpdate();
        Intent intent = new Intent(this.fragment.activityRef.get(), EditProfileActivity.class);
        intent.putExtra("current_user", this.fragment.getUser());
        this.fragment.startActivityForResult(intent, 34527);
    }

    public EditProfileClickListener(ProfileFragment_ViewBinding binding, ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
