/*
 * Binds EditProfileActivity's views from the inflated layout, wires the click listeners of the two
 * photo views, and undoes both in unbind. The constructor looks up each view by id and assigns it
 * into the activity's public fields. unbind clears those fields and listeners so the activity no
 * longer holds them, and may run only once.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;

import app.stranger.ui.callbacks.EditProfileImageClickListener;
import app.stranger.ui.callbacks.EditProfileImagePlusClickListener;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a second unbind call is detected by this null.
   */
  public EditProfileActivity target;

  public View ivProfilePlusView;

  public View ivProfileView;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'onProfileImageClick'");
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    // The view is kept here as well as in target.ivProfile so unbind can still remove its listener
    // after that field is nulled.
    ivProfileView = view;
    view.setOnClickListener(new EditProfileImageClickListener(this, target));
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AutoValidatedTextInputEditText.class);
    target.etBio = Utils.findRequiredViewAsType(source, R.id.etBio, "field 'etBio'", AutoValidatedTextInputEditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", AutoValidatedTextInputEditText.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.etEducation, "field 'etEducation'", AutoValidatedTextInputEditText.class);
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.etOccupation, "field 'etOccupation'", AutoValidatedTextInputEditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", AutoValidatedTextInputEditText.class);
    // The plus badge has no field in the activity; only its click listener is set, through a
    // separate listener class.
    view = Utils.findRequiredView(source, R.id.ivProfilePlus, "method 'onProfileImageClick'");
    ivProfilePlusView = view;
    view.setOnClickListener(new EditProfileImagePlusClickListener(this, target));
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.etName = null;
    target.etBio = null;
    target.etAge = null;
    target.etEducation = null;
    target.etOccupation = null;
    target.etCompany = null;

    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    ivProfilePlusView.setOnClickListener(null);
    ivProfilePlusView = null;
  }
}
