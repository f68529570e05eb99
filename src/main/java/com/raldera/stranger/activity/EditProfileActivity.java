/*
 * Shows an editable profile form for the User passed in as "current_user" and returns the edited
 * User to the caller as the activity result when back is pressed. onCreate fills the fields and
 * records a hash of the starting values. onBackPressed validates the @ValidatedField inputs,
 * copies them into the same User and reports whether that hash changed. The photo path runs from a
 * permission check through an image-source dialog into ImagePickerActivity on request code 5299.
 * onActivityResult keeps the cropped image URI so that back press can return it.
 */
package com.raldera.stranger.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.view.AutoValidatedTextInputEditText;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;

import app.stranger.ui.callbacks.EditProfileImagePickerListener;
import app.stranger.ui.callbacks.EditProfilePermissionsListener;
import app.stranger.ui.callbacks.SessionActivity;
import app.stranger.ui.validation.AgeInputListener;
import app.stranger.ui.validation.FormValidator;
import app.stranger.ui.validation.TextInputListener;
import app.stranger.ui.validation.ValidatedField;

public class EditProfileActivity extends SessionActivity {

  @ValidatedField
  public AutoValidatedTextInputEditText etAge;

  @ValidatedField
  public AutoValidatedTextInputEditText etBio;

  @ValidatedField
  public AutoValidatedTextInputEditText etName;

  public ImageView ivProfile;

  @ValidatedField
  public AutoValidatedTextInputEditText etEducation;

  @ValidatedField
  public AutoValidatedTextInputEditText etOccupation;

  @ValidatedField
  public AutoValidatedTextInputEditText etCompany;

  /**
   * Hash of the user's fields as loaded in onCreate, before any edits; onBackPressed compares the
   * new hash against it.
   */
  public String originalHash;
  /**
   * Set only by a successful 5299 result; while null, the photo is unchanged and no
   * "profile_image_uri" extra is sent.
   */
  public Uri profileImageUri = null;
  public User user;

  @Override public void onBackPressed() {
    // Back acts as save. With any validation error the activity stays open and focus moves to the
    // first failing field.
    final FormValidator.Result result = FormValidator.Validator.validate(EditProfileActivity.this);
    if (result.errors.isEmpty()) {
      Intent returnIntent = new Intent();
      if (profileImageUri != null) {
        returnIntent.putExtra("profile_image_uri", profileImageUri);
      }
      user.setBio(etBio.getText().toString());
      user.setName(etName.getText().toString());
      // An empty age field leaves the user's previous age in place, so clearing the field does not
      // remove the age.
      if (etAge.getText().toString().length() > 0) {
        user.setAge(Long.parseLong(etAge.getText().toString()));
      }
      user.setEdu(etEducation.getText().toString());
      user.setCompany(etCompany.getText().toString());
      user.setJob(etOccupation.getText().toString());
      // Built after the copy-back. For example, editing only the bio from "" to "hi" adds the
      // bio's hash and sets hashcode_changed true, while changing just the photo leaves the
      // fields, and so the hash, equal and the flag false.
      String newHash = buildProfileHash();
      returnIntent.putExtra("current_user", user);
      returnIntent.putExtra("hashcode_changed", !newHash.equals(originalHash));
      setResult(RESULT_OK, returnIntent);
      finish();
    } else {
      result.errors.get(0).requestFocus();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_editprofile);
    // The caller must pass the User as a Serializable extra under "current_user"; every later step
    // reads this object.
    this.user = (User) getIntent().getSerializableExtra("current_user");
    // Binding must come before any use of the view fields below.
    ButterKnife.bind(this);
    // Taken before the form is filled, so it reflects the stored values and not anything typed
    // later.
    originalHash = buildProfileHash();
    if (user.getPurl() != null) {
      showProfileImage(user.getPurl());
    } else {
      // Without a photo URL a placeholder is chosen by gender: 0 gives the male drawable and any
      // other value the female one.
      Glide.with(this)
          .load((user.getGender() == 0) ? R.drawable.male : R.drawable.female)
          .into(ivProfile);
    }
    // Only the name and age fields get input listeners here; the other fields have none.
    etName.setTextListener(new TextInputListener(this, 3));
    etAge.setTextListener(new AgeInputListener(this));
    etName.setText(user.getName());

    if (user.getAge() != null) {
      etAge.setText(String.valueOf(user.getAge()));
    }
    etBio.setText(user.getBio() == null ? "" : user.getBio());
    etEducation.setText(user.getEdu());
    etOccupation.setText(user.getJob());
    etCompany.setText(user.getCompany());
  }

  public void onProfileImageClick() {
    // Camera and storage permissions are requested together, and EditProfilePermissionsListener
    // handles the outcome.
    Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new EditProfilePermissionsListener(this)).check();
  }

  public final void showProfileImage(String profileImageUrl) {
    Glide.with(this).load(profileImageUrl).into(ivProfile);
    // A fully transparent color filter leaves the loaded image's pixels unchanged.
    ivProfile.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
  }

  /**
   * Joins hashCode() of the name and each non-empty optional field in a fixed order, so a null
   * field and the empty text it is shown as give the same hash. For example,
   * name "a" (97) and age 30L (30) give "9730". The name has no null check, so it must be set.
   * Location is included although this screen does not edit it.
   */
  public final String buildProfileHash() {
    StringBuilder hash = new StringBuilder();
    hash.append(user.getName().hashCode());
    if (!TextUtils.isEmpty(user.getCompany())) {
      hash.append(user.getCompany().hashCode());
    }
    if (!TextUtils.isEmpty(user.getEdu())) {
      hash.append(user.getEdu().hashCode());
    }
    if (user.getLoc() != null) {
      hash.append(user.getLoc().hashCode());
    }
    if (!TextUtils.isEmpty(user.getBio())) {
      hash.append(user.getBio().hashCode());
    }
    if (user.getAge() != null) {
      hash.append(user.getAge().hashCode());
    }
    if (!TextUtils.isEmpty(user.getJob())) {
      hash.append(user.getJob().hashCode());
    }
    return hash.toString();
  }

  public final void startCameraCapture() {
    Intent intent = new Intent(this, ImagePickerActivity.class);
    // Option 0 sends ImagePickerActivity down its camera path. The extra names, including the
    // capital Y in "aspect_ratio_Y", must match what that activity reads.
    intent.putExtra("image_picker_option", 0);

    // setting aspect ratio
    intent.putExtra("lock_aspect_ratio", true);
    // A 1:1 ratio together with the lock flag gives a square crop.
    intent.putExtra("aspect_ratio_x", 1);
    intent.putExtra("aspect_ratio_Y", 1);

    // setting maximum bitmap width and height
    intent.putExtra("set_bitmap_max_width_height", true);
    // Caps the cropped bitmap at 1000 by 1000 pixels. These values take effect only because the
    // flag above is true.
    intent.putExtra("max_width", 1000);
    intent.putExtra("max_height", 1000);

    // 5299 is the code onActivityResult checks, and both the camera and gallery launches use it.
    startActivityForResult(intent, 5299);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful picker result on 5299 is handled. The settings screen launched with 101
    // and cancelled picks change nothing.
    if (requestCode == 5299 && resultCode == RESULT_OK) {
      // The picker returns the cropped image's URI under "path"; it is kept until back press sends
      // it to the caller.
      profileImageUri = data.getParcelableExtra("path");
      showProfileImage(profileImageUri.toString());
    }
  }

  public final void startGalleryPick() {
    Intent intent = new Intent(this, ImagePickerActivity.class);
    // Option 1 takes the gallery path. No size-cap flag is sent, so the picker leaves its cap off.
    intent.putExtra("image_picker_option", 1);

    // setting aspect ratio
    intent.putExtra("lock_aspect_ratio", true);
    intent.putExtra("aspect_ratio_x", 1);
    intent.putExtra("aspect_ratio_Y", 1);

    startActivityForResult(intent, 5299);
  }

  public final void showImageSourceChooser() {
    ImagePickerActivity.showImageSourceDialog(EditProfileActivity.this, new EditProfileImagePickerListener(this));
  }

  public final void showPermissionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
    builder.setTitle(getString(R.string.dialog_permission_title));
    builder.setMessage(getString(R.string.dialog_permission_message));
    builder.setPositiveButton(getString(R.string.go_to_settings),
        (dialog, which) -> {
          dialog.cancel();
          // Opens this app's system details page, where the user can grant the denied permissions
          // by hand.
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = Uri.fromParts("package", getPackageName(), null);
          intent.setData(uri);
          startActivityForResult(intent, 101);
        });
    builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
    builder.show();
  }

  /**
   * Static forwarders to the matching instance methods.
   */
  public static void openImageSourceDialog(EditProfileActivity activity) {
    activity.showImageSourceChooser();
  }

  public static void showPermissionDeniedDialog(EditProfileActivity activity) {
    activity.showPermissionDialog();
  }

  public static void launchCameraPicker(EditProfileActivity activity) {
    activity.startCameraCapture();
  }

  public static void launchGalleryPicker(EditProfileActivity activity) {
    activity.startGalleryPick();
  }
}
