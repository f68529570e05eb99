/*
 * Full-screen dialog that shows the privacy policy or the terms of use in a WebView. The
 * legal_issue_type argument picks both the title and the page: 0 gives the privacy policy, and any
 * other value gives the terms.
 */
package com.raldera.stranger.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.raldera.stranger.R;

public class LegalIssuesDialogFragment extends DialogFragment {

  public TextView tvLegalIssuesTitle;
  public WebView wvLegalIssue;

  @Override
  public void onStart() {
    super.onStart();

    if (mDialog != null && mDialog.getWindow() != null) {
      Window window = mDialog.getWindow();
      // Both dimensions fill the screen, unlike the wrap-content height the other dialog uses.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_legal_issues, container, false);

    ButterKnife.bind(this, view);

    // Missing type defaults to 0, the privacy policy.
    int legalIssueType = mArguments.getInt("legal_issue_type", 0);

    tvLegalIssuesTitle.setText(
        legalIssueType == 0 ? R.string.privacyPolicy
            : R.string.termsOfUse);

    String legalUrl = (legalIssueType == 0) ? "https://legal.example/web-site/privacy_policy.html" : "https://legal.example/web-site/tos.htm";

    wvLegalIssue.setVisibility(View.VISIBLE);
    wvLegalIssue.loadUrl(legalUrl);

    return view;
  }
}
