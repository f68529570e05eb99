/*
 * Binds the two check images and wires five clickable views: the male area and label, the female
 * area and label, and the continue button, each with its own listener class. Every view is
 * required, so a layout missing any id fails in the constructor. unbind nulls the images, removes
 * all five listeners and throws if called a second time.
 */
package com.raldera.stranger.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.stranger.ui.callbacks.GenderContinueClickListener;
import app.stranger.ui.callbacks.GenderFemaleClickListener;
import app.stranger.ui.callbacks.GenderFemaleLabelClickListener;
import app.stranger.ui.callbacks.GenderMaleClickListener;
import app.stranger.ui.callbacks.GenderMaleLabelClickListener;

public class GenderSelectActivity_ViewBinding implements Unbinder {
  public GenderSelectActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; none is assigned into
   * the activity.
   */
  public View clMaleView;

  public View tvMaleView;

  public View clFemaleView;

  public View tvFemaleView;

  public View btnContinueView;

  public GenderSelectActivity_ViewBinding(final GenderSelectActivity target, View source) {
    this.target = target;

    View view;
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
    // The area and its text label both name onMaleClick in their descriptions, but each gets a
    // different listener class.
    view = Utils.findRequiredView(source, R.id.clMale, "method 'onMaleClick'");
    clMaleView = view;
    view.setOnClickListener(new GenderMaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvMale, "method 'onMaleClick'");
    tvMaleView = view;
    view.setOnClickListener(new GenderMaleLabelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clFemale, "method 'onFemaleClick'");
    clFemaleView = view;
    view.setOnClickListener(new GenderFemaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvFemale, "method 'onFemaleClick'");
    tvFemaleView = view;
    view.setOnClickListener(new GenderFemaleLabelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    btnContinueView = view;
    view.setOnClickListener(new GenderContinueClickListener(this, target));
  }

  @Override
  public void unbind() {
    GenderSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.ivFemale = null;
    target.ivMale = null;

    clMaleView.setOnClickListener(null);
    clMaleView = null;
    tvMaleView.setOnClickListener(null);
    tvMaleView = null;
    clFemaleView.setOnClickListener(null);
    clFemaleView = null;
    tvFemaleView.setOnClickListener(null);
    tvFemaleView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
