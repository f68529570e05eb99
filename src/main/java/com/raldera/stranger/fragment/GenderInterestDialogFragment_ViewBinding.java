/*
 * Binds the gender interest dialog's tick images, progress bar and OK button to the fragment and
 * attaches click listeners to OK and to the three choice rows. Each listener is given both this
 * binding and the fragment. The clickable views are kept here so unbind can remove their listeners
 * after clearing the fragment's fields.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.fragmentcallbacks.GenderInterestFemaleClickListener;
import app.fragmentcallbacks.GenderInterestSaveClickListener;
import app.fragmentcallbacks.GenderInterestBothClickListener;
import app.fragmentcallbacks.GenderInterestMaleClickListener;

public class GenderInterestDialogFragment_ViewBinding implements Unbinder {
  public GenderInterestDialogFragment target;

  public View btnOkView;
  public View clFemaleView;
  public View clMaleView;
  public View clBothView;

  public GenderInterestDialogFragment_ViewBinding(final GenderInterestDialogFragment target,
      View source) {
    this.target = target;

    target.ivFemaleTick = Utils.findRequiredViewAsType(source, R.id.ivFemaleTick, "field 'ivFemaleTick'", ImageView.class);
    target.ivMaleTick = Utils.findRequiredViewAsType(source, R.id.ivMaleTick, "field 'ivMaleTick'", ImageView.class);
    target.ivBothTick = Utils.findRequiredViewAsType(source, R.id.ivBothTick, "field 'ivBothTick'", ImageView.class);
    target.pbGenderInteres = Utils.findRequiredViewAsType(source, R.id.pbGenderInteres, "field 'pbGenderInteres'",
        ProgressBar.class);

    // The view is looked up once and then cast, so the same instance serves as the btnOk field and
    // as the click target.
    View view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickOk'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new GenderInterestSaveClickListener(this,target));

    // The three rows get listeners but no fragment field; they are only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.clFemale, "method 'onClickFemale'");
    clFemaleView = view;
    view.setOnClickListener(new GenderInterestFemaleClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.clMale, "method 'onClickMale'");
    clMaleView = view;
    view.setOnClickListener(new GenderInterestMaleClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.clBoth, "method 'onClickBoth'");
    clBothView = view;
    view.setOnClickListener(new GenderInterestBothClickListener(this,target));
  }

  @Override
  public void unbind() {
    GenderInterestDialogFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFemaleTick = null;
    target.ivMaleTick = null;
    target.ivBothTick = null;
    target.pbGenderInteres = null;
    target.btnOk = null;

    // Removing the listeners drops their references to this binding and to the fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    clFemaleView.setOnClickListener(null);
    clFemaleView = null;
    clMaleView.setOnClickListener(null);
    clMaleView = null;
    clBothView.setOnClickListener(null);
    clBothView = null;
  }
}
