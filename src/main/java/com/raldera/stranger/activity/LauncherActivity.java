/*
 * Launch screen that sets up the new-message notification channel, starts an instance-ID lookup,
 * and queries the user document whose cuid matches this device's Android ID. Results arrive
 * through listener classes, which call back into this activity through the static accessors.
 * routeToNextScreen then picks the next screen from the permission state. It hands the user over
 * as the current_user extra that MainActivity reads back.
 */
package com.raldera.stranger.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.raldera.stranger.R;
import com.google.firebase.iid.FirebaseInstanceId;

import app.stranger.constants.AppPreferences;
import app.stranger.constants.AppUtils;
import app.stranger.ui.callbacks.LauncherFailureListener;
import app.stranger.ui.callbacks.LauncherTokenListener;
import app.stranger.ui.callbacks.LauncherUserListener;
import app.stranger.ui.callbacks.ProgressActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends ProgressActivity {

    /**
     * Every entry must be granted for routeToNextScreen to open MainActivity; a single missing
     * permission sends the user to PermissionActivity instead.
     */
    public static final String[] requiredPermissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET};

    // Stores the device token on the user document when it differs from the known one
    public final void uploadFirebaseToken(String documentId, String fbToken) {
        SharedPreferences preferences=AppPreferences.getInstance(this).preferences;
        String deviceToken=preferences.getString("FIREBASE_TOKEN",null);
        // The value written is the preference stored under FIREBASE_TOKEN; fbToken is only used
        // for the comparison, and a null fbToken always triggers the write.
        if(fbToken==null || !fbToken.equals(deviceToken)) {
            Map<String,String> updateFBToken=new HashMap<>();
            updateFBToken.put("fb_token",deviceToken);
            // SetOptions.merge rewrites only fb_token and keeps the document's other fields; the
            // write's outcome is not observed.
            FirebaseFirestore.getInstance().collection("users").document(documentId).set(updateFBToken,SetOptions.merge());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Notification channels exist only from API 26. Creating show_new_messages again on a
        // later launch does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = getString(R.string.showNewMessage);
            String description = getString(R.string.showNewMessage);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("show_new_messages", name, importance);
            channel.setDescription(description);

            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(
                    new LauncherTokenListener(this));
        // The progress view stays up while the asynchronous query below runs, so onCreate returns
        // before any result arrives.
        showProgress(R.string.pleaseWaitCheckingYourProfile,
                View.GONE);
        // The user is found by device Android ID rather than by a signed-in account; success and
        // failure each go to their own listener.
        FirebaseFirestore.getInstance().collection("users")
                .whereEqualTo("cuid", AppUtils.getAndroidId(this)).get()
                .addOnSuccessListener(new LauncherUserListener(this)).addOnFailureListener(new LauncherFailureListener(this));


    }

    // Accessors used by the listener classes
    public static void uploadFirebaseTokenFor(LauncherActivity activity, String documentId, String fbToken) {
        activity.uploadFirebaseToken(documentId, fbToken);
    }

    public static void routeToNextScreenFor(LauncherActivity activity, String documentId, Map<String, Object> data) {
        activity.routeToNextScreen(documentId, data);
    }

public final void routeToNextScreen(String documentId, Map<String, Object> data) {

        Class<?> target;
        // Starts true and drops to false at the first permission not granted, where the loop
        // stops. Example: a denied RECORD_AUDIO ends the loop on the second entry and selects
        // PermissionActivity.
        boolean allGranted=true;

        for(String permission: requiredPermissions) {
            if(checkCallingOrSelfPermission(permission)!= PackageManager.PERMISSION_GRANTED){
                allGranted=false;
                break;
            }
        }
        if(allGranted){
            target=MainActivity.class;
        }else{
            target=PermissionActivity.class;
        }

        Intent intent=new Intent(this,target);
        // AppUtils.createUser builds the user from the document id and fields; MainActivity reads
        // it back with getSerializableExtra and casts it to User.
        intent.putExtra("current_user",AppUtils.createUser(documentId,data));
        startActivity(intent);
        // finish removes the launcher from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
