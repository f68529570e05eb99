/*
 * Binds the profile dialog's layout to its fragment. It fills eleven view fields and attaches
 * listeners for the profile image and the report button, each holding this binding and the
 * fragment. unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.fragmentcallbacks.ProfileImageClickListener;
import app.fragmentcallbacks.ReportClickListener;

public class UserProfileDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected and rejected.
   */
  public UserProfileDetailDialogFragment target;

  public View ivUserView;

  public View ibReportView;

  public UserProfileDetailDialogFragment_ViewBinding(
      final UserProfileDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // The image is both a field and a click target: it is looked up once as a View, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onUserProfilePictureClick'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new ProfileImageClickListener(this, target));
    // Each remaining view must exist with the given type, or the binding throws with the field
    // name in the message.
    target.tvMatchUsername = Utils.findRequiredViewAsType(source, R.id.tvMatchUsername, "field 'tvMatchUsername'", TextView.class);
    target.ivMatchGender = Utils.findRequiredViewAsType(source, R.id.ivMatchGender, "field 'ivMatchGender'", ImageView.class);
    target.llMatchBio = Utils.findRequiredViewAsType(source, R.id.llMatchBio, "field 'llMatchBio'", LinearLayout.class);
    target.tvMatchBio = Utils.findRequiredViewAsType(source, R.id.tvMatchBio, "field 'tvMatchBio'", TextView.class);
    target.llMatchLocation = Utils.findRequiredViewAsType(source, R.id.llMatchLocation, "field 'llMatchLocation'", LinearLayout.class);
    target.tvMatchLocation = Utils.findRequiredViewAsType(source, R.id.tvMatchLocation, "field 'tvMatchLocation'", TextView.class);
    target.llMatchEdu = Utils.findRequiredViewAsType(source, R.id.llMatchEdu, "field 'llMatchEdu'", LinearLayout.class);
    target.tvMatchEdu = Utils.findRequiredViewAsType(source, R.id.tvMatchEdu, "field 'tvMatchEdu'", TextView.class);
    target.llMatchCompany = Utils.findRequiredViewAsType(source, R.id.llMatchCompany, "field 'llMatchCompany'", LinearLayout.class);
    target.tvMatchCompany = Utils.findRequiredViewAsType(source, R.id.tvMatchCompany, "field 'tvMatchCompany'", TextView.class);
    // The report button is kept only as a View for its listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ibReport, "method 'onReportClick'");
    ibReportView = view;
    view.setOnClickListener(new ReportClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserProfileDetailDialogFragment target = this.target;
    // Captured into a local before being cleared, so the fragment's fields can still be nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are nulled, so the fragment no longer references the destroyed
    // layout.
    target.ivUser = null;
    target.tvMatchUsername = null;
    target.ivMatchGender = null;
    target.llMatchBio = null;
    target.tvMatchBio = null;
    target.llMatchLocation = null;
    target.tvMatchLocation = null;
    target.llMatchEdu = null;
    target.tvMatchEdu = null;
    target.llMatchCompany = null;
    target.tvMatchCompany = null;

    // Detaching the listeners drops their references to this binding and the fragment.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ibReportView.setOnClickListener(null);
    ibReportView = null;
  }
}
