/*
 * Binds LoginActivity's views. The constructor looks up the required PlayerView and login button
 * in source and attaches a LoginClickListener to the button. unbind reverses each of those steps.
 */
package com.raldera.stranger.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.stranger.ui.callbacks.LoginClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View loginButton;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pvSignup, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    loginButton = view;
    view.setOnClickListener(new LoginClickListener(this,target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
