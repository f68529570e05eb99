/*
 * Binds the legal dialog's title and WebView to the fragment, and unbind clears them. Either view
 * missing from the layout makes the constructor throw.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class LegalIssuesDialogFragment_ViewBinding implements Unbinder {
  public LegalIssuesDialogFragment target;

  public LegalIssuesDialogFragment_ViewBinding(LegalIssuesDialogFragment target, View source) {
    this.target = target;

    target.tvLegalIssuesTitle = Utils.findRequiredViewAsType(source, R.id.tvLegalIssuesTitle, "field 'tvLegalIssuesTitle'",
        TextView.class);
    target.wvLegalIssue = Utils.findRequiredViewAsType(source, R.id.wvLegalIssue, "field 'wvLegalIssue'", WebView.class);
  }

  @Override
  public void unbind() {
    LegalIssuesDialogFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegalIssuesTitle = null;
    target.wvLegalIssue = null;
  }
}
