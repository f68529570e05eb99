/*
 * Binds the report dialog's three buttons to listener objects that call the matching report
 * handler on the fragment. unbind detaches them, and it may run only once.
 */
package com.raldera.stranger.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

import app.fragmentcallbacks.ReportNudityClickListener;
import app.fragmentcallbacks.ReportWrongGenderClickListener;
import app.fragmentcallbacks.ReportHarassmentClickListener;

public class ReportAndBlockDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected and rejected.
   */
  public ReportAndBlockDialogFragment target;

  public View btnNudityView;

  public View btnWrongGenderView;

  public View btnHarassmentView;

  public ReportAndBlockDialogFragment_ViewBinding(final ReportAndBlockDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each button must exist in the layout, or findRequiredView throws with the handler name given
    // here.
    view = Utils.findRequiredView(source, R.id.btnNudity, "method 'onReportNudityClick'");
    btnNudityView = view;
    view.setOnClickListener(new ReportNudityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnWrongGender, "method 'onReportWrongGenderClick'");
    btnWrongGenderView = view;
    view.setOnClickListener(new ReportWrongGenderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnHarassment, "method 'onReportHarassmentClick'");
    btnHarassmentView = view;
    view.setOnClickListener(new ReportHarassmentClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are cleared so the buttons no longer hold this binding or the fragment.
    btnNudityView.setOnClickListener(null);
    btnNudityView = null;
    btnWrongGenderView.setOnClickListener(null);
    btnWrongGenderView = null;
    btnHarassmentView.setOnClickListener(null);
    btnHarassmentView = null;
  }
}
