/*
 * Robolectric tests that walk the app's screens the way a user would. Each step clicks a view,
 * drains the main looper, then takes the intent the current activity started and builds that
 * activity from it, so a screen is reached only through the app's own navigation. setUp gives each
 * test a fresh preferences object, the Android id device-7 and only INTERNET, so the audio
 * permissions must be granted through Dexter along the way. Activity results are handed back by
 * hand between the built activities, and stored user documents are read back through Store.
 */
package com.raldera.stranger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.GenderSelectActivity;
import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.LoginActivity;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.PermissionActivity;
import com.raldera.stranger.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.stranger.constants.AppPreferences;
import app.stranger.ui.callbacks.LauncherFailureListener;
import app.stranger.ui.validation.AgeInputListener;
import app.stranger.ui.validation.TextInputListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Store;

/** Launch, log in and sign up. */
@RunWith(RobolectricTestRunner.class)
public class SignupJobTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The cuid the sign-up stores, and the one the second test's stored user must carry to be
        // found.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET); // granted at install
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(Intent intent) throws Exception {
        // A null intent means the previous screen started nothing; the message makes that failure
        // readable.
        assertNotNull("no screen opened", intent);
        // The class is read from the intent's component, so one helper opens any screen; setup()
        // takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started screens in order.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private Activity launch() throws Exception {
        return open(new Intent(app, LauncherActivity.class).setAction(Intent.ACTION_MAIN));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /* The user allows what Dexter asks for on the system's permission screen. */
    private void allow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The screen's permission request goes through Dexter's own activity, which must be the
        // next one started.
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        shadowOf(dexter).getNextStartedActivity(); // the system's permission screen
        String[] asked = intent.getStringArrayExtra("com.karumi.dexter.PERMISSIONS");
        // Granted before the result is reported, so later permission checks agree with what Dexter
        // is told.
        shadowOf(app).grantPermissions(asked);
        dexter.onRequestPermissionsResult(42, asked, new int[asked.length]); // all PERMISSION_GRANTED (0)
        idle();
    }

    @Test
    public void newUserSignsUpAndComesBackStraightToMain() throws Exception {
        // With no user stored for device-7, the launcher's next screen is Login.
        Activity screen = next(launch());
        assertNotNull(((LoginActivity) screen).exoPlayer); // the video behind Login
        click(screen, R.id.btnLogin);
        screen = next(screen);

        EditText name = screen.findViewById(R.id.etName);
        name.setText("Al");
        // "Al" has two letters, under the three-letter minimum, so Continue opens nothing and
        // marks the field instead.
        click(screen, R.id.btnContinue);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(name.getError());
        name.setText("Alice");
        click(screen, R.id.btnContinue);
        screen = next(screen);

        // Continue before a gender is picked only shows a toast.
        click(screen, R.id.btnContinue);
        assertEquals(screen.getString(R.string.selectYourGenderToContinue), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tvFemale);
        click(screen, R.id.btnContinue);
        screen = next(screen);

        ((EditText) screen.findViewById(R.id.etBio)).setText("Likes long walks");
        click(screen, R.id.btnContinue);
        Activity profile = next(screen);
        // Tapping the picture first asks for permissions through Dexter, then offers a choice of
        // sources in an alert.
        click(profile, R.id.ivProfile);
        allow(profile);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // gallery
        idle();
        // Profile starts a picker screen, which in turn asks the system for an image with
        // ACTION_PICK.
        Intent pickerIntent = shadowOf(profile).getNextStartedActivity();
        Activity picker = open(pickerIntent);
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40x30 PNG is written under the cache dir so FileProvider can share it by content URI
        // from a cache root.
        File picture = new File(app.getCacheDir(), "gallery/pic.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = FileProvider.getUriForFile(app, "com.raldera.stranger.provider", picture);
        // Results go back by hand: the pick goes to the picker, which then starts the crop screen;
        // the crop's result returns to the picker and the picker's to the profile screen.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropIntent = shadowOf(picker).getNextStartedActivity();
        Activity crop = open(cropIntent);
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(profile).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(profile, R.id.btnContinue);
        screen = next(profile);

        // Continue before the microphone permission is given only shows a toast.
        click(screen, R.id.btnContinue);
        assertEquals(screen.getString(R.string.giveRequiredPermissions), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ivMicrophonePermission);
        allow(screen);
        // A second tap while the first one's upload is pending must start nothing; only after the
        // looper drains does one screen open.
        screen.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the button takes taps again, the upload is pending
        screen.findViewById(R.id.btnContinue).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        idle();
        screen = next(screen);
        assertEquals(MainActivity.class, screen.getClass());

        // The id saved in preferences is the one Main receives and the key of the stored document.
        String uid = AppPreferences.getInstance(app).preferences.getString("USER_INTERNAL_ID", null);
        assertEquals(uid, ((User) screen.getIntent().getSerializableExtra("current_user")).getUid());
        Map<String, Object> doc = Store.get("users/" + uid);
        assertEquals("device-7", doc.get("cuid"));
        assertEquals("Alice", doc.get("name"));
        assertEquals(1L, doc.get("gender"));
        assertEquals("Likes long walks", doc.get("bio"));
        // purl holds a URI string whose path is read straight from disk; the 40x30 source must
        // come out 30x30.
        Bitmap uploaded = BitmapFactory.decodeFile(Uri.parse((String) doc.get("purl")).getPath());
        assertEquals("30x30", uploaded.getWidth() + "x" + uploaded.getHeight()); // cropped 1:1

        // A second launch on the same device finds the stored user and skips the sign-up screens.
        Intent again = shadowOf(launch()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Alice", ((User) again.getSerializableExtra("current_user")).getName());
        assertEquals(uid, ((User) again.getSerializableExtra("current_user")).getUid());
    }

    @Test
    public void knownDeviceMissingAPermissionGoesThroughPermissionScreen() throws Exception {
        Map<String, Object> bob = new HashMap<>();
        bob.put("cuid", "device-7");
        bob.put("name", "Bob");
        bob.put("gender", 0);
        bob.put("interest", 2);
        bob.put("fb_token", "stale");
        FirebaseFirestore.getInstance().collection("users").document("bob-id").set(bob);
        idle();
        // RECORD_AUDIO, which SignedInStart grants for the launcher, is left out, so the launcher
        // routes this known user to PermissionActivity.
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);

        Activity screen = next(launch());
        assertEquals(PermissionActivity.class, screen.getClass());
        assertEquals("bob-id", ((PermissionActivity) screen).user.getUid());
        // The stored token must equal the one in preferences, so the lookup replaced the stale
        // value.
        assertEquals("bob-id", AppPreferences.getInstance(app).preferences.getString("USER_INTERNAL_ID", null));
        assertEquals(AppPreferences.getInstance(app).preferences.getString("FIREBASE_TOKEN", null),
                Store.get("users/bob-id").get("fb_token"));

        click(screen, R.id.ivMicrophonePermission);
        allow(screen);
        click(screen, R.id.btnContinue);
        screen = next(screen);
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals("Bob", ((User) screen.getIntent().getSerializableExtra("current_user")).getName());
        // Still one user document: the known user is reused, not signed up again.
        assertEquals(1, Store.paths().stream().filter(p -> p.startsWith("users/")).count());
    }

    @Test
    public void failedLookupDismissesTheProgressDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        assertTrue(launcher.progressDialog.isShowing());
        // A failed lookup is reported straight to the listener, which must close the dialog that
        // create() alone already shows.
        new LauncherFailureListener(launcher).onFailure(new FirebaseFirestoreException("unavailable"));
        assertFalse(launcher.progressDialog.isShowing());
    }

    @Test
    public void backFromBioAndGenderKeepsNameAndGender() throws Exception {
        // The gender screen is opened directly, carrying the name as an extra.
        Activity gender = open(new Intent(app, GenderSelectActivity.class).putExtra("name", "Alice"));
        click(gender, R.id.clFemale);
        click(gender, R.id.btnContinue);
        Activity bio = next(gender);
        // Going back starts the previous screen anew, so next() finds it, and the picked gender
        // and the entered name must come along.
        bio.onBackPressed();
        gender = next(bio);
        assertEquals(View.VISIBLE, gender.findViewById(R.id.ivFemale).getVisibility());
        assertEquals(View.GONE, gender.findViewById(R.id.ivMale).getVisibility());
        gender.onBackPressed();
        Activity name = next(gender);
        assertEquals("Alice", ((EditText) name.findViewById(R.id.etName)).getText().toString());
    }

    @Test
    public void nameNeedsThreeLettersAndAgeIsEmptyOr18To99() {
        // check() gives null for valid input and an error otherwise.
        TextInputListener names = new TextInputListener(app, 3);
        for (String refused : new String[] {"", "Al", "A1 b2", "  Bo "}) assertNotNull(refused, names.check(refused));
        // "Bo b" passes while "  Bo " fails, so surrounding spaces do not count toward the
        // minimum.
        assertNull(names.check("Bo b"));
        TextInputListener ages = new AgeInputListener(app);
        // An empty age passes and both 18 and 99 are accepted, so the bounds are inclusive; 17,
        // 100, text and negatives fail.
        for (String age : new String[] {"", "18", "99"}) assertNull(age, ages.check(age));
        for (String age : new String[] {"17", "100", "2a", "-20"}) assertNotNull(age, ages.check(age));
    }
}
