/*
 * Dialog for choosing which gender to be matched with and saving that choice to the user's
 * Firestore document. onCreateView reads the current interest (default 2), the match type, the
 * coin minimums from Remote Config and the user id from preferences, then ticks the current
 * choice. A save merges selectedInterest into users/{userId}, and the outcome goes to the saved
 * and error listeners. As a PurchaseListener, the dialog adds purchased coins and then saves. On
 * cancel or failure it restores the ticks and re-enables the OK button. canAfford compares coins
 * with the minimum for the dialog's match type.
 */
package com.raldera.stranger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;

import app.fragmentcallbacks.GenderInterestErrorListener;
import app.fragmentcallbacks.MatchInterestSavedListener;
import app.stranger.constants.AppPreferences;
import app.stranger.constants.DefaultValues;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class GenderInterestDialogFragment extends DialogFragment implements PurchaseCoinDialogFragment.PurchaseListener {

  public ImageView ivFemaleTick;
  public ImageView ivMaleTick;
  public ImageView ivBothTick;
  public ProgressBar pbGenderInteres;

  public Button btnOk;

  public WeakReference<MainActivity> activityRef;
  public WeakReference<InterestSelectionListener> listenerRef;
  public WeakReference<FragmentManager> fragmentManagerRef;

  /**
   * interest is the value the dialog opened with and is restored after purchases; selectedInterest
   * is the pending choice that updateInterest writes.
   */
  public long interest;
  public long selectedInterest;
  /**
   * Read from preferences; null when the key is absent.
   */
  public String userId;
  public int matchType;
  public long minCoinForText;
  public long minCoinForVideo;

  @Override
  public void onStart() {
    super.onStart();

    // Widens the dialog to full width with content height, which the layout alone does not do.
    if (mDialog != null && mDialog.getWindow() != null) {
      Window window = mDialog.getWindow();
      window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  public void onAttach(Context context) {
    fragmentManagerRef = new WeakReference<>(mFragmentManager);

    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_match_gender_select_dialog, container, false);

    ButterKnife.bind(this, view);

    activityRef = new WeakReference<>((MainActivity) getActivity());
    listenerRef =
        new WeakReference<>((InterestSelectionListener) mTarget);

    Bundle arguments = mArguments;
    // Missing interest defaults to 2, which shows the "both" tick.
    interest = arguments.getLong("interest", 2L);
    selectedInterest = interest;
    matchType = arguments.getInt("match_type");

    // Minimum coin required to play.
    minCoinForText = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_text");
    minCoinForVideo = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_video");

    // get user uid from shared prefs
    AppPreferences preferences = AppPreferences.getInstance(activityRef.get());
    userId = preferences.preferences.getString("USER_INTERNAL_ID", null);

    updateTickMarks(interest);
    return view;
  }

  /**
   * Checks whether the given coins exceed the minimum required for the fragment's match type.
   *
   * @param coins the user's coins, may be null.
   * @return true if the coins are above the minimum, false otherwise.
   */
  public static boolean canAfford(GenderInterestDialogFragment fragment, Long coins) {
    // Strictly greater than: with a video minimum of 50, 50 coins fail and 51 pass; null always
    // fails.
    long min = fragment.matchType == DefaultValues.MATCH_TYPE_VIDEO ? fragment.minCoinForVideo : fragment.minCoinForText;
    return coins != null && coins > min;
  }

  /**
   * Static accessors through which other classes reach the dialog's state and actions by passing
   * the dialog explicitly.
   */
  public static WeakReference getActivityRef(GenderInterestDialogFragment fragment) {
    return fragment.activityRef;
  }

  public static void updateInterest(GenderInterestDialogFragment fragment, String userId) {
    fragment.updateInterest(userId);
  }

  public static long getSelectedInterest(GenderInterestDialogFragment fragment) {
    return fragment.selectedInterest;
  }

  public static String getUserId(GenderInterestDialogFragment fragment) {
    return fragment.userId;
  }

  public static int getMatchType(GenderInterestDialogFragment fragment) {
    return fragment.matchType;
  }

  public static WeakReference getFragmentManagerRef(GenderInterestDialogFragment fragment) {
    return fragment.fragmentManagerRef;
  }

  public static void resetButton(GenderInterestDialogFragment fragment) {
    fragment.resetButton();
  }

  public static WeakReference getListenerRef(GenderInterestDialogFragment fragment) {
    return fragment.listenerRef;
  }

  /**
   * Re-enables OK and hides the progress bar, undoing a save or purchase that did not complete.
   */
  public final void resetButton() {
    btnOk.setEnabled(true);
    pbGenderInteres.setVisibility(View.GONE);
  }

  /**
   * SetOptions.merge() writes only the interest field, leaving other user fields untouched and
   * creating the document if it does not exist.
   */
  public final void updateInterest(String userId) {
    Map<String, Object> data = new HashMap<>();

    data.put("interest", selectedInterest);

    FirebaseFirestore.getInstance().collection("users")
        .document(userId)
        .set(data, SetOptions.merge())
        .addOnSuccessListener(new MatchInterestSavedListener(this))
        .addOnFailureListener(new GenderInterestErrorListener(this));
  }

  @Override
  public void onCoinsPurchased(long coins) {
    Long userCoins = activityRef.get().getCurrentUser().getCoins();
    // Missing coins count as zero before the purchased amount is added; the interest is saved
    // afterwards.
    userCoins = (userCoins == null ? coins : coins + userCoins);
    activityRef.get().updateCoins(userCoins);

    updateInterest(userId);
  }

  @Override
  public void onPurchaseCancelled() {
    resetButton();
  }

  @Override
  public void onPurchaseDone() {
    updateTickMarks(interest); // Reset the previously selected tick.
  }

  @Override
  public void onPurchaseFailed() {
    updateTickMarks(interest); // Reset the previously selected tick.
    resetButton();
  }

  /**
   * Maps 1 to the female tick, 0 to male and 2 to both; any other value hides all three.
   */
  public final void updateTickMarks(long selectedInterest) {
    ivFemaleTick.setVisibility((selectedInterest == 1) ? View.VISIBLE : View.GONE);
    ivMaleTick.setVisibility((selectedInterest == 0) ? View.VISIBLE : View.GONE);
    ivBothTick.setVisibility((selectedInterest == 2) ? View.VISIBLE : View.GONE);
  }

  /**
   * Has no methods; it only marks which target fragments the dialog accepts.
   */
  interface InterestSelectionListener {
  }
}
