/*
 * Test helpers that start the app as a known user. store() writes a user() map to Firestore at
 * users/u1, and launch() gives the device the Android id dev1, which matches that map's cuid.
 * launch() then runs LauncherActivity and builds MainActivity from the intent the launcher
 * started. Store before launching so the launcher can find the user; main-looper work is drained
 * after each step.
 */
package com.raldera.stranger.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.MainActivity;

import app.stranger.constants.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Puts user u1 of this device in the store and starts the app from its launcher screen. */
final class SignedInStart {
    static void idle() {
        // Runs every task queued on the paused main looper, so posted callbacks finish before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Map<String, Object> user(String name) {
        Map<String, Object> user = new HashMap<>();
        user.put("cuid", "dev1");
        user.put("name", name);
        // Whole numbers are put in as longs, the type Firestore hands back for them.
        user.put("gender", 1L);
        user.put("interest", 2L);
        user.put("coins", 30L);
        return user;
    }

    static void store(Map<String, Object> user) {
        FirebaseFirestore.getInstance().collection("users").document("u1").set(user);
        idle();
    }

    /** A fresh device with this Android id and the permissions the launcher requires. */
    static void device(String androidId) {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the cached preferences object so nothing from an earlier test is reused.
        AppPreferences.instance = null;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
    }

    static ActivityController<MainActivity> launch() throws Exception {
        device("dev1");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        // Taken from the launcher rather than built here, so MainActivity gets whatever extras the
        // launcher put in it.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /** The view with this id in a dialog now showing, or null. */
    static View inShownDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs shown earlier and since closed; isShowing skips
            // those.
            View view = dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
