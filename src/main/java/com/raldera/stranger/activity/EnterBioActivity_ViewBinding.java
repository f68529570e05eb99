/*
 * Looks up the bio field and attaches listeners to the continue button and the skip label. unbind
 * releases them again and throws if it runs twice.
 */
package com.raldera.stranger.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;

import app.stranger.ui.callbacks.EnterBioContinueClickListener;
import app.stranger.ui.callbacks.EnterBioSkipClickListener;

public class EnterBioActivity_ViewBinding implements Unbinder {
  public EnterBioActivity target;

  public View btnContinueView;

  public View tvSkipBioView;

  public EnterBioActivity_ViewBinding(final EnterBioActivity target, View source) {
    this.target = target;

    View view;
    target.etBio = Utils.findRequiredViewAsType(source, R.id.etBio, "field 'etBio'", AutoValidatedTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    btnContinueView = view;
    view.setOnClickListener(new EnterBioContinueClickListener(this, target));
    // The skip label gets its own listener class. The description string is used only in the error
    // message if tvSkipBio is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvSkipBio, "method 'onContinueClick'");
    tvSkipBioView = view;
    view.setOnClickListener(new EnterBioSkipClickListener(this, target));
  }

  @Override
  public void unbind() {
    EnterBioActivity target = this.target;
    // Any unbind after the first throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBio = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    tvSkipBioView.setOnClickListener(null);
    tvSkipBioView = null;
  }
}
