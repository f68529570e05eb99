/*
 * Shows the current user's profile picture, name and id, and handles the result that comes back
 * from the profile editing screen. The user is read through getUser from the hosting MainActivity,
 * so each read reflects whatever the activity last stored. A returned image is shown at once and
 * uploaded to Firebase Storage, and its success or failure goes to listener objects built with
 * this fragment. Other edits are written to the Realtime Database under users/<uid>.
 */
package com.raldera.stranger.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import app.fragmentcallbacks.AbstractMatchPage;
import app.fragmentcallbacks.ProfilePhotoUploader;
import app.fragmentcallbacks.ProfileUpdateFailure;
import app.fragmentcallbacks.ProfileUpdateFailureHandler;
import app.fragmentcallbacks.ProfileUpdateSuccess;
import com.raldera.stranger.entity.User;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends AbstractMatchPage {
  public ImageView ivProfile;
  public TextView tvUserFullName;
  public TextView tvUserId;

  public WeakReference<MainActivity> activityRef;
  public WeakReference<FragmentManager> fragmentManagerRef;
  /**
   * Set in onCreateView and used in onDestroyView; unbinding twice throws IllegalStateException.
   */
  public Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_profile, container, false);
    activityRef = new WeakReference<>((MainActivity) getActivity());
    fragmentManagerRef = new WeakReference<>(getFragmentManager());
    unbinder = ButterKnife.bind(this, root);
    // Without a photo URL a stock drawable is shown: gender 0 selects the male drawable, and any
    // other value selects the female one.
    if (getUser().getPurl() != null) {
      loadProfileImage(getUser().getPurl());
    } else {
      Glide.with(this)
          .load(getUser().getGender() == 0L ? R.drawable.male : R.drawable.female)
          .into(ivProfile);
    }
    tvUserFullName.setText(getUser().getName());
    tvUserId.setText(getUser().getCuid());
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the result for request code 34527 with RESULT_OK is handled; cancelled results and
    // other request codes are ignored.
    if (requestCode == 34527 && resultCode == Activity.RESULT_OK) {
      activityRef.get().skipNextOnlineUpdate();
      if (data != null) {
        // When the result carries an image URI the photo path runs; without one, the
        // hashcode_changed flag decides whether the profile is saved.
        Uri imageUri = data.getParcelableExtra("profile_image_uri");
        if (imageUri != null) {
          // The returned user replaces the activity's user before anything else, because getUser
          // supplies the cuid for the storage path below; with cuid abc the file goes to
          // images/users/abc/profile_image.
          activityRef.get().setCurrentUser((User) data.getSerializableExtra("current_user"));
          loadProfileImage(imageUri.toString());
          refreshMainActivity();
          StorageReference storageReference =
              FirebaseStorage.getInstance().getReference()
                  .child("images/users/".concat(getUser().getCuid()).concat("/profile_image"));
          // The image is already shown locally before the upload starts, so the screen does not
          // wait for it to finish.
          UploadTask uploadTask = storageReference.putFile(imageUri);
          uploadTask.addOnSuccessListener(new ProfilePhotoUploader(this));
          uploadTask.addOnFailureListener(new ProfileUpdateFailureHandler(this));
        } else {
          if (data.getBooleanExtra("hashcode_changed", false)) {
            activityRef.get().setCurrentUser((User) data.getSerializableExtra("current_user"));
            updateUserProfile(true);
          }
        }
      }
    }
  }

  /**
   * Glide loads the image asynchronously into ivProfile. setColorFilter then replaces any earlier
   * filter with a fully transparent one, which under ImageView's default SRC_ATOP mode leaves the
   * image's colors unchanged.
   */
  public final void loadProfileImage(String imageUri) {
    Glide.with(this)
        .load(imageUri)
        .into(ivProfile);
    ivProfile.setColorFilter(
        ContextCompat.getColor(activityRef.get(), android.R.color.transparent));
  }

  public final void showLegalIssues(int type) {
    LegalIssuesDialogFragment legalIssues = new LegalIssuesDialogFragment();
    Bundle args = new Bundle();
    args.putInt("legal_issue_type", type);
    legalIssues.setArguments(args);
    legalIssues.show(fragmentManagerRef.get(), "LEGAL_ISSUES_FRAGMENT");
  }

  public final void refreshMainActivity() {
    activityRef.get().refreshUi();
  }

  public final User getUser() {
    return activityRef.get().getCurrentUser();
  }

  /**
   * Writes seven profile fields with updateChildren under users/<uid>, which leaves other children
   * of that node untouched. A null value, such as a missing purl, deletes that child in the
   * database. The node is keyed by getUid, while the storage path uses getCuid.
   */
  public final void updateUserProfile(boolean refreshUi) {
    if (refreshUi) {
      activityRef.get().refreshUi();
    }
    // The name label is updated before the write completes, so it shows the local value even if
    // the save fails.
    tvUserFullName.setText(getUser().getName());
    Map<String, Object> values = new HashMap<>();
    values.put("name", getUser().getName());
    values.put("bio", getUser().getBio());
    values.put("age", getUser().getAge());
    values.put("edu", getUser().getEdu());
    values.put("company", getUser().getCompany());
    values.put("job", getUser().getJob());
    values.put("purl", getUser().getPurl());
    DatabaseReference userReference =
        FirebaseDatabase.getInstance().getReference("users")
            .child(getUser().getUid());
    userReference.updateChildren(values)
        .addOnSuccessListener(new ProfileUpdateSuccess(this))
        .addOnFailureListener(new ProfileUpdateFailure(this));
  }

  // Entry points for the listeners that handle the upload and save results.
  public static void reloadActivity(ProfileFragment fragment) {
    fragment.activityRef.get().finishProfileUpdate();
  }

  public static void refreshProfile(ProfileFragment fragment, boolean refreshUi) {
    fragment.updateUserProfile(refreshUi);
  }

  public static User userOf(ProfileFragment fragment) {
    return fragment.getUser();
  }
}
