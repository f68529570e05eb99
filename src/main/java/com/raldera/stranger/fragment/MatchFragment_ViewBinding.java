/*
 * Connects a MatchFragment to the views of its inflated layout: the constructor looks up each view
 * by id, stores most of them in the fragment's fields and attaches click listeners to three of
 * them, and unbind undoes all of that. Utils.findRequiredView and findRequiredViewAsType throw
 * IllegalStateException when an id is absent or the view has another type, and they put the quoted
 * description in the message. A layout missing any of these ids therefore fails at bind time. The
 * three clickable views are also kept in this object's own fields, because unbind needs them to
 * detach the listeners.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldera.stranger.R;
import app.fragmentcallbacks.CoinsClickListener;
import app.fragmentcallbacks.FindMatchClickListener;
import app.fragmentcallbacks.GenderInterestClickListener;
import com.daasuu.bl.BubbleLayout;

public class MatchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public MatchFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; llGenderInterestView and
   * llCoinsView below are kept for the same purpose.
   */
  public View ivCallView;

  public View llGenderInterestView;

  public View llCoinsView;

  /**
   * source is the root view to search, and every id looked up here must be inside it.
   */
  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    View view;
    // The view is kept in the local variable because it is needed three times: for the fragment
    // field, for the unbind reference and to attach the listener.
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onFindMatch'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // Each listener is constructed with both this binding and the fragment, and the view keeps
    // that listener until unbind clears it.
    view.setOnClickListener(new FindMatchClickListener(this, target));
    target.ivCaller = Utils.findRequiredViewAsType(source, R.id.ivCaller, "field 'ivCaller'", ImageView.class);
    target.ivCallee = Utils.findRequiredViewAsType(source, R.id.ivCallee, "field 'ivCallee'", ImageView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.tvFindingMatch = Utils.findRequiredViewAsType(source, R.id.tvFindingMatch, "field 'tvFindingMatch'", TextView.class);
    target.blMatchLayout = Utils.findRequiredViewAsType(source, R.id.blMatchLayout, "field 'blMatchLayout'", BubbleLayout.class);
    target.tvMatchUsername = Utils.findRequiredViewAsType(source, R.id.tvMatchUsername, "field 'tvMatchUsername'", TextView.class);
    // Looked up only to check that the view exists and has this type.
    ImageView ivMatchGender = Utils.findRequiredViewAsType(source, R.id.ivMatchGender, "field 'ivMatchGender'", ImageView.class);
    target.llMatchBio = Utils.findRequiredViewAsType(source, R.id.llMatchBio, "field 'llMatchBio'", LinearLayout.class);
    target.tvMatchBio = Utils.findRequiredViewAsType(source, R.id.tvMatchBio, "field 'tvMatchBio'", TextView.class);
    target.llMatchLocation = Utils.findRequiredViewAsType(source, R.id.llMatchLocation, "field 'llMatchLocation'", LinearLayout.class);
    target.tvMatchLocation = Utils.findRequiredViewAsType(source, R.id.tvMatchLocation, "field 'tvMatchLocation'", TextView.class);
    target.llMatchEdu = Utils.findRequiredViewAsType(source, R.id.llMatchEdu, "field 'llMatchEdu'", LinearLayout.class);
    target.tvMatchEdu = Utils.findRequiredViewAsType(source, R.id.tvMatchEdu, "field 'tvMatchEdu'", TextView.class);
    target.tvMatchCounter = Utils.findRequiredViewAsType(source, R.id.tvMatchCounter, "field 'tvMatchCounter'", TextView.class);
    target.llMatchCompany = Utils.findRequiredViewAsType(source, R.id.llMatchCompany, "field 'llMatchCompany'", LinearLayout.class);
    target.tvMatchCompany = Utils.findRequiredViewAsType(source, R.id.tvMatchCompany, "field 'tvMatchCompany'", TextView.class);
    target.llMatchJob = Utils.findRequiredViewAsType(source, R.id.llMatchJob, "field 'llMatchJob'", LinearLayout.class);
    target.tvMatchJob = Utils.findRequiredViewAsType(source, R.id.tvMatchJob, "field 'tvMatchJob'", TextView.class);
    target.ivGenderInterest = Utils.findRequiredViewAsType(source, R.id.ivGenderInterest, "field 'ivGenderInterest'", ImageView.class);
    target.tvGenderInterest = Utils.findRequiredViewAsType(source, R.id.tvGenderInterest, "field 'tvGenderInterest'", TextView.class);
    // Unlike ivCall, this view is kept afterwards only in llGenderInterestView, which serves the
    // listener and unbind.
    view = Utils.findRequiredView(source, R.id.llGenderInterest, "field 'llGenderInterest' and method 'onGenderInterestClick'");
    LinearLayout llGenderInterest = Utils.castView(view, R.id.llGenderInterest, "field 'llGenderInterest'", LinearLayout.class);
    llGenderInterestView = view;
    view.setOnClickListener(new GenderInterestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llCoins, "field 'llCoins' and method 'onCoinsClicked'");
    LinearLayout llCoins = Utils.castView(view, R.id.llCoins, "field 'llCoins'", LinearLayout.class);
    llCoinsView = view;
    view.setOnClickListener(new CoinsClickListener(this, target));
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'tvCoins'", TextView.class);
    target.llGenderAndCoins = Utils.findRequiredViewAsType(source, R.id.llGenderAndCoins, "field 'llGenderAndCoins'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first. A second call then finds
    // null and throws IllegalStateException instead of clearing the fields again.
    MatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field the constructor set, so the fragment holds no view references
    // once its view is gone; code that reads these fields after unbind gets null.
    target.ivCall = null;
    target.ivCaller = null;
    target.ivCallee = null;
    target.tvCall = null;
    target.tvFindingMatch = null;
    target.blMatchLayout = null;
    target.tvMatchUsername = null;
    target.llMatchBio = null;
    target.tvMatchBio = null;
    target.llMatchLocation = null;
    target.tvMatchLocation = null;
    target.llMatchEdu = null;
    target.tvMatchEdu = null;
    target.tvMatchCounter = null;
    target.llMatchCompany = null;
    target.tvMatchCompany = null;
    target.llMatchJob = null;
    target.tvMatchJob = null;
    target.ivGenderInterest = null;
    target.tvGenderInterest = null;
    target.tvCoins = null;
    target.llGenderAndCoins = null;

    // Listeners are removed before the references are dropped, so a click on a view that is still
    // attached no longer invokes a listener built around a fragment whose view fields are now
    // null.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    llGenderInterestView.setOnClickListener(null);
    llGenderInterestView = null;
    llCoinsView.setOnClickListener(null);
    llCoinsView = null;
  }
}
