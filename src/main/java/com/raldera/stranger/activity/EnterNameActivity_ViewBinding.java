/*
 * Finds the name field and wires the continue button through EnterNameContinueClickListener.
 * unbind reverses both and throws if it runs twice.
 */
package com.raldera.stranger.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;

import app.stranger.ui.callbacks.EnterNameContinueClickListener;

public class EnterNameActivity_ViewBinding implements Unbinder {
  public EnterNameActivity target;

  public View btnContinueView;

  public EnterNameActivity_ViewBinding(final EnterNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AutoValidatedTextInputEditText.class);
    // findRequiredView throws if btnContinue is not in the layout, naming the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    btnContinueView = view;
    view.setOnClickListener(new EnterNameContinueClickListener(this, target));
  }

  @Override
  public void unbind() {
    EnterNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
