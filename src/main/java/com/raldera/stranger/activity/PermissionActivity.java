/*
 * Final sign-up step: asks for camera and microphone permissions, then creates the user and opens
 * the main screen. onCreate reads the profile data carried over from the picture step and marks
 * each permission group that is already held. Icon taps request the missing groups through Dexter,
 * with listeners that receive this activity. onContinueClick either forwards an existing user or
 * builds a new one, optionally uploading an image first, and ends in createUser, whose Firestore
 * add hands off to the success and failure listeners. Back without a user returns to the picture
 * step with the same extras.
 */
package com.raldera.stranger.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.User;
import com.karumi.dexter.Dexter;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import app.stranger.constants.AppPreferences;
import app.stranger.constants.AppUtils;
import app.stranger.ui.callbacks.CameraPermissionListener;
import app.stranger.ui.callbacks.CreateUserFailureListener;
import app.stranger.ui.callbacks.CreateUserSuccessListener;
import app.stranger.ui.callbacks.MicrophonePermissionListener;
import app.stranger.ui.callbacks.SessionActivity;
import app.stranger.ui.callbacks.UploadFailureListener;
import app.stranger.ui.callbacks.UploadSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PermissionActivity extends SessionActivity {
    public ImageView ivCameraPermission;
    public ImageView ivMicrophonePermission;
    /**
     * hasPermissions needs every entry granted, so the microphone group below counts as held only
     * when both MODIFY_AUDIO_SETTINGS and RECORD_AUDIO are granted.
     */
    public static final String[] cameraPermissions =
            new String[] {Manifest.permission.CAMERA};
    public static final String[] microphonePermissions =
            new String[] {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};
    /**
     * Set true in onCreate when a group is already held. onContinueClick refuses to go on until
     * both are true.
     */
    public boolean cameraGranted = false, microphoneGranted = false;
    /**
     * Non-null only when the intent carried "current_user" or after onContinueClick builds a user.
     * Whether it is set changes both the continue and the back handling.
     */
    public User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        user = (User) getIntent().getSerializableExtra("current_user");

        this.name = getIntent().getStringExtra("name");
        this.bio = getIntent().getStringExtra("bio");
        // A missing "gender" extra becomes 0.
        this.gender = getIntent().getIntExtra("gender", 0);
        this.profileImageUri = (Uri) getIntent().getParcelableExtra("profile_image_uri");

        if (hasPermissions(cameraPermissions)) {
            ivCameraPermission.setImageResource(R.drawable.ic_permission_active);
            cameraGranted = true;
        }
        if (hasPermissions(microphonePermissions)) {
            ivMicrophonePermission.setImageResource(R.drawable.ic_permission_active);
            microphoneGranted = true;
        }
    }

    public void onCameraPermissionClick() {
        // Requests the permission only while it is not yet granted. Once granted, a tap does
        // nothing.
        if (!cameraGranted) {
            new Dexter(this).withPermissions(Manifest.permission.CAMERA)
                    .withListener(new CameraPermissionListener(this)).check();
        }
    }

    public void onMicrophonePermissionClick() {
        if (!microphoneGranted) {
            new Dexter(this).withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    .withListener(new MicrophonePermissionListener(this)).check();
        }
    }

    /**
     * Needs both flags. An existing user goes straight to the main screen. Otherwise a new user is
     * built from the extras: with an image, the upload to images/users/<cuid>/profile_image is
     * started and its listeners take over; without one, the user is created directly. While that
     * user has no uid yet it is still being created, and a further tap does nothing.
     */
    public void onContinueClick() {
        if (cameraGranted && microphoneGranted) {
            if (user == null) {
                user = new User();
                user.setCuid(AppUtils.getAndroidId(this));
                user.setName(this.name);
                user.setBio(this.bio);
                // gender is unboxed here. onCreate always assigns it from getIntExtra, so it is
                // never null at this point.
                user.setGender(this.gender.longValue());
                if (this.profileImageUri != null) {
                    showLoading();
                    // The path is keyed by the device's Android ID, so a second upload from the
                    // same device writes to the same storage object.
                    UploadTask uploadTask = FirebaseStorage.getInstance().getReference().
                            child("images/users/".concat(user.getCuid()).concat("/profile_image"))
                            .putFile(profileImageUri);
                    uploadTask.addOnSuccessListener(new UploadSuccessListener(this));
                    uploadTask.addOnFailureListener(new UploadFailureListener(this));
                }
                else {
                    showLoading();
                    createUser();
                }
            }
            else if (user.getUid() != null) {
                openMainActivity();
            }
        }
        else {
            Toast.makeText(this, R.string.giveRequiredPermissions, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copied from the launching intent in onCreate, and passed on unchanged by createUser and
     * onBackPressed.
     */
    public String name, bio;
    public Integer gender;
    public Uri profileImageUri;

    public final void createUser() {
        Map<String, Object> data = new HashMap<>();
        data.put("cuid", AppUtils.getAndroidId(this));
        data.put("name", this.name);
        data.put("bio", this.bio);
        // purl comes from the user object, not from a field, so it is null unless something set it
        // on user before this call.
        data.put("purl", user.getPurl());
        data.put("gender", user.getGender());
        // Interest 2 is written to the document and also, below, to the local user, so the two
        // agree.
        data.put("interest", 2);
        // Uses the system locale's language through Resources.getSystem(), not the app's own
        // resources.
        user.setLang(Resources.getSystem().getConfiguration().locale.getLanguage());
        // Creation time in epoch milliseconds, taken from the device clock.
        data.put("created", Calendar.getInstance().getTimeInMillis());//: In milliseconds
        data.put("lang", user.getLang());
        SharedPreferences sp = AppPreferences.getInstance(this).preferences;
        // Null when no "FIREBASE_TOKEN" has been stored yet, and then sent as null.
        data.put("fb_token", sp.getString("FIREBASE_TOKEN", null));
        user.setInterest(2L);
        // add() lets Firestore generate the document id. The failure listener is scoped to this
        // activity, so it is dropped once the activity stops.
        FirebaseFirestore.getInstance().collection("users")
                .add(data)
                .addOnSuccessListener(new CreateUserSuccessListener(this))
                .addOnFailureListener(this, new CreateUserFailureListener(this));
    }

    /**
     * Hands the user on and finishes, so going back from the main screen does not return here.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("current_user", user);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true for an empty array. Otherwise it stops at the first permission that is not
     * granted.
     */
    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions){
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Without a user, back does not pop the stack. It restarts the picture step with the same
        // name, gender, bio and image URI, and finishes this screen.
        if (user != null) {
            super.onBackPressed();
        }
        else {
            Intent intent = new Intent(this, ProfilePictureActivity.class);
            intent.putExtra("name", this.name);
            intent.putExtra("gender", this.gender);
            intent.putExtra("bio", this.bio);
            intent.putExtra("profile_image_uri", this.profileImageUri);
            startActivity(intent);
            finish();
        }
    }
}
