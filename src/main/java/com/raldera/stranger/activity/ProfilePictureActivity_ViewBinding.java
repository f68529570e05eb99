/*
 * Binds ProfilePictureActivity's image and three tappable controls. The image and the plus icon
 * are both described as calling onProfileImageClick, and continue and skip as calling
 * onContinueClick, each through its own listener class. unbind nulls the image field, detaches all
 * four listeners and throws on a second call.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.ProfileImageClickListener;
import app.stranger.ui.callbacks.ProfileImagePlusClickListener;
import app.stranger.ui.callbacks.ProfileContinueClickListener;
import app.stranger.ui.callbacks.ProfileSkipClickListener;

public class ProfilePictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ProfilePictureActivity target;

  public View profileView;

  public View profilePlusView;

  public View continueView;

  public View skipView;

  public ProfilePictureActivity_ViewBinding(final ProfilePictureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'onProfileImageClick'");
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    profileView = view;
    view.setOnClickListener(new ProfileImageClickListener(this, target));
    // Only ivProfile becomes an activity field. The other three views are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivProfilePlus, "method 'onProfileImageClick'");
    profilePlusView = view;
    view.setOnClickListener(new ProfileImagePlusClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new ProfileContinueClickListener(this, target));
    // Skip goes to the same continue handler as the button, so skipping still passes on whatever
    // image was chosen.
    view = Utils.findRequiredView(source, R.id.tvSkipBio, "method 'onContinueClick'");
    skipView = view;
    view.setOnClickListener(new ProfileSkipClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProfilePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ivProfile = null;

    profileView.setOnClickListener(null);
    profileView = null;
    profilePlusView.setOnClickListener(null);
    profilePlusView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
