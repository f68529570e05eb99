/*
 * Binds PenaltyDialogFragment's two text views by id in the constructor and nulls them in unbind;
 * a missing id or a wrong view type throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class PenaltyDialogFragment_ViewBinding implements Unbinder {
  public PenaltyDialogFragment target;

  public PenaltyDialogFragment_ViewBinding(PenaltyDialogFragment target, View source) {
    this.target = target;

    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tvReportCount, "field 'tvReportCount'", TextView.class);
    target.tvReportReasons = Utils.findRequiredViewAsType(source, R.id.tvReportReasons, "field 'tvReportReasons'", TextView.class);
  }

  @Override
  public void unbind() {
    PenaltyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails instead of running again.
    this.target = null;

    target.tvReportCount = null;
    target.tvReportReasons = null;
  }
}
