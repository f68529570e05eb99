/*
 * Binds the single PhotoView field of ProfileImageViewDialogFragment by id and clears it in
 * unbind; a missing id throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.raldera.stranger.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldera.stranger.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ProfileImageViewDialogFragment_ViewBinding implements Unbinder {
  public ProfileImageViewDialogFragment target;

  public ProfileImageViewDialogFragment_ViewBinding(ProfileImageViewDialogFragment target,
      View source) {
    this.target = target;

    target.photoViewUser = Utils.findRequiredViewAsType(source, R.id.photoViewUser, "field 'photoViewUser'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ProfileImageViewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails fast.
    this.target = null;

    target.photoViewUser = null;
  }
}
