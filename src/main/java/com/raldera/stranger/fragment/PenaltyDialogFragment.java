/*
 * Shows a full-screen dialog that the back key cannot cancel, listing how many reports the current
 * user has and which of three report reasons appear among them. The user comes from the hosting
 * activity, so the dialog must be shown from a MainActivity or the cast in onCreateView fails.
 */
package com.raldera.stranger.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import app.stranger.constants.DefaultValues;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PenaltyDialogFragment extends DialogFragment {
  public TextView tvReportCount;
  public TextView tvReportReasons;

  public WeakReference<MainActivity> activityRef;

  @Override
  public void onStart() {
    super.onStart();
    // The dialog or its window can be null, for example when the fragment is not shown as a
    // dialog, and the window settings are skipped in that case.
    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().setCancelable(false);
      Window window = getDialog().getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_penalty, container, false);
    // ButterKnife.bind fills tvReportCount and tvReportReasons through
    // PenaltyDialogFragment_ViewBinding; both are null before this line.
    ButterKnife.bind(this, root);
    activityRef = new WeakReference<>((MainActivity) getActivity());
    int reportCount = activityRef.get().getCurrentUser().getReports().size();
    tvReportCount.setText(String.valueOf(reportCount));

    Map<Long, Long> reasons = new HashMap<>();
    // Each report map contributes the value of its last iterated key, which must be a Long or the
    // cast throws. Keying the map by that value drops duplicates, so two nudity reports show
    // nudity once. A report with no entries adds a null key, which none of the checks below match.
    for (Map<String, Object> report : activityRef.get().getCurrentUser().getReports()) {
      Long reason = null;
      for (String key : report.keySet()) {
        reason = (Long) report.get(key);
      }
      reasons.put(reason, reason);
    }
    StringBuilder sb = new StringBuilder();
    // Lines are appended in a fixed order, each ending with a newline; when no reason matches, the
    // text is empty.
    if (reasons.get(DefaultValues.REPORT_NUDITY) != null) {
      sb.append(activityRef.get().getString(R.string.nudity)).append("\n");
    }
    if (reasons.get(DefaultValues.REPORT_WRONG_GENDER) != null) {
      sb.append(activityRef.get().getString(R.string.wrongGender)).append("\n");
    }
    if (reasons.get(DefaultValues.REPORT_HARASSMENT) != null) {
      sb.append(activityRef.get().getString(R.string.reportHarassment)).append("\n");
    }
    tvReportReasons.setText(sb.toString());
    return root;
  }
}
