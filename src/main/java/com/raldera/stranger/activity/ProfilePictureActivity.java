/*
 * Profile-picture step of sign-up: shows a chosen image or a gender-based placeholder, lets the
 * user pick an image, and passes name, bio, gender and image on. Picking starts with a Dexter
 * request for camera and storage, whose listener receives this activity. The camera and gallery
 * pickers both launch ImagePickerActivity with request code 5199, and onActivityResult stores and
 * shows the returned "path". Continue moves forward to PermissionActivity and back returns to
 * EnterBioActivity, each finishing this screen.
 */
package com.raldera.stranger.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;

import app.stranger.ui.callbacks.ProfilePermissionsListener;
import app.stranger.ui.callbacks.ProfileImagePickerListener;
import app.stranger.ui.callbacks.SessionActivity;

public class ProfilePictureActivity extends SessionActivity {
    public ImageView ivProfile;
    public String name, bio;
    public Integer gender = null;
    public Uri profileImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_profile_picture);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        this.bio = getIntent().getStringExtra("bio");
        // A missing "gender" extra becomes 0, which selects the male placeholder below.
        this.gender = getIntent().getIntExtra("gender", 0);
        this.profileImageUri = (Uri) getIntent().getParcelableExtra("profile_image_uri");
        if (profileImageUri != null) {
            showProfileImage(profileImageUri.toString());
        }
        else {
            // Gender 0 shows the male drawable, and any other value shows the female one.
            int profileImageResource = gender == 0 ? R.drawable.male : R.drawable.female;
            Glide.with(this).load(profileImageResource).into(ivProfile);
        }
    }

    public void onProfileImageClick() {
        new Dexter(ProfilePictureActivity.this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new ProfilePermissionsListener(this))
                .check();
    }

    public final void showProfileImage(String path) {
        Glide.with(this).load(path)
                .into(ivProfile);
        // A fully transparent tint replaces any color filter already on the view, so the chosen
        // picture shows in its own colors.
        ivProfile.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
    }

    public final void launchImagePicker() {
        ImagePickerActivity.showImageSourceDialog(ProfilePictureActivity.this, new ProfileImagePickerListener(this));

    }

    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfilePictureActivity.this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        // Opens this app's details page in system settings. Its result code 101 is ignored,
        // because onActivityResult handles only 5199.
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    public final void openCameraPicker() {
        Intent intent = new Intent(ProfilePictureActivity.this, ImagePickerActivity.class);
        // Option 0 is used for the camera and 1 for the gallery, and both lock a 1:1 crop. Only
        // the camera path also caps the bitmap at 1000 by 1000.
        intent.putExtra("image_picker_option", 0);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        startActivityForResult(intent, 5199);
    }

    public final void openGalleryPicker() {
        Intent intent = new Intent(ProfilePictureActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 5199);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery share 5199, so both land here. A cancelled picker leaves the current
        // image unchanged.
        if (requestCode == 5199) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK, data is expected to carry a Uri under "path", since it is used
                // without a null check.
                this.profileImageUri = data.getParcelableExtra("path");
                showProfileImage(profileImageUri.toString());
            }
        }

    }

    public void onContinueClick() {
        Intent intent = new Intent(ProfilePictureActivity.this, PermissionActivity.class);
        intent.putExtra("name", this.name);
        intent.putExtra("gender", this.gender);
        intent.putExtra("bio", this.bio);
        // The URI may be null when no image was picked, and PermissionActivity then creates the
        // user without an upload.
        intent.putExtra("profile_image_uri", this.profileImageUri);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back starts EnterBioActivity afresh with the entered text values but without the image
        // URI, and finishes this screen.
        Intent intent = new Intent(ProfilePictureActivity.this, EnterBioActivity.class);
        intent.putExtra("name", this.name);
        intent.putExtra("gender", this.gender);
        intent.putExtra("bio", this.bio);
        startActivity(intent);
        finish();
    }
}
