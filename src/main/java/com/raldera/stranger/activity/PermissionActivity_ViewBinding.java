/*
 * Binds PermissionActivity's two permission icons and its continue button, attaching a click
 * listener to each. Only the two icons become activity fields. unbind nulls them, detaches all
 * three listeners and throws if it is called twice.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.PermissionCameraClickListener;
import app.stranger.ui.callbacks.PermissionMicrophoneClickListener;
import app.stranger.ui.callbacks.PermissionContinueClickListener;

public class PermissionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  public PermissionActivity target;

  public View cameraPermissionView;

  public View microphonePermissionView;

  public View continueView;

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ivCameraPermission, "field 'ivCameraPermission' and method 'onCameraPermissionClick'");
    target.ivCameraPermission = Utils.castView(view, R.id.ivCameraPermission, "field 'ivCameraPermission'", ImageView.class);
    cameraPermissionView = view;
    view.setOnClickListener(new PermissionCameraClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivMicrophonePermission, "field 'ivMicrophonePermission' and method 'onMicrophonePermissionClick'");
    target.ivMicrophonePermission = Utils.castView(view, R.id.ivMicrophonePermission, "field 'ivMicrophonePermission'", ImageView.class);
    microphonePermissionView = view;
    view.setOnClickListener(new PermissionMicrophoneClickListener(this, target));
    // Continue has no activity field, so only this binding holds the view for later detaching.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new PermissionContinueClickListener(this, target));
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    // A second call throws here, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCameraPermission = null;
    target.ivMicrophonePermission = null;

    // Detaching the listeners stops the views from referencing this binding and the activity after
    // unbind.
    cameraPermissionView.setOnClickListener(null);
    cameraPermissionView = null;
    microphonePermissionView.setOnClickListener(null);
    microphonePermissionView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
