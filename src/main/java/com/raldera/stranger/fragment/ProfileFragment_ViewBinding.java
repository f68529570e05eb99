/*
 * Binds ProfileFragment's image view and two text views, and attaches click listeners to three
 * buttons that the fragment has no fields for. The button views are kept in this object so unbind
 * can detach their listeners. Unbind also nulls the fragment's view fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldera.stranger.R;
import app.fragmentcallbacks.EditProfileClickListener;
import app.fragmentcallbacks.PrivacyPolicyClickListener;
import app.fragmentcallbacks.TermsOfUseClickListener;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  public View editProfileView;

  public View termsOfUseView;

  public View privacyPolicyView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.tvUserFullName = Utils.findRequiredViewAsType(source, R.id.tvUserFullName, "field 'tvUserFullName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    // The description names only a method because no fragment field receives this view;
    // findRequiredView still throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnEditProfile, "method 'onEditProfileClicked'");
    editProfileView = view;
    view.setOnClickListener(new EditProfileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnTermsOfUse, "method 'onTermsOfUseClicked'");
    termsOfUseView = view;
    view.setOnClickListener(new TermsOfUseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'onPrivacyPolicyClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new PrivacyPolicyClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvUserFullName = null;
    target.tvUserId = null;

    // Listeners are cleared so the buttons, if still on screen, stop invoking listeners built
    // around a fragment whose view fields are now null.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
