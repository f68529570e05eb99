/*
 * Covers the profile tab and EditProfileActivity. A signed-in user is stored through
 * SignedInStart, MainActivity is launched and switched to tab 3, and the editor is built from the
 * intent the edit button starts. The editor's result is handed back to MainActivity with
 * receiveResult, as Android would. What was saved is read from the realtime database root under
 * users/u1 through saved(), and from Firestore through Store. The picture test also goes through
 * the image picker, a gallery result and the crop screen, passing each result one level back up.
 */
package com.raldera.stranger.jobs;

import static com.raldera.stranger.jobs.SignedInStart.idle;
import static com.raldera.stranger.jobs.SignedInStart.inShownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.EditProfileActivity;
import com.raldera.stranger.activity.ImagePickerActivity;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.MatchFragment;
import com.yalantis.ucrop.UCropActivity;

import com.google.firebase.firestore.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Emptying the realtime database root first lets saved() tell whether a test wrote anything.
     */
    @Before
    public void clearRealtimeDatabase() {
        FirebaseDatabase.getInstance().root.clear();
    }

    private static Map<String, Object> saved() {
        // Returns null when nothing has been written under users; otherwise returns the map stored
        // for u1.
        Map<String, Object> users = (Map<String, Object>) FirebaseDatabase.getInstance().root.get("users");
        return users == null ? null : (Map<String, Object>) users.get("u1");
    }

    /**
     * Tab 3 is the profile tab. The user map is stored before launch so MainActivity shows it.
     */
    private static MainActivity profileTab(Map<String, Object> user) throws Exception {
        SignedInStart.store(user);
        MainActivity main = SignedInStart.launch().get();
        main.tabLayout.getChildAt(3).performClick();
        idle();
        return main;
    }

    private static Intent openEditor(MainActivity main) {
        // Returns the intent the edit button started; the editor is not running until editor()
        // builds it.
        main.findViewById(R.id.btnEditProfile).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static EditProfileActivity editor(Intent intent) {
        // setup runs create, start and resume, and idle lets the work the editor posts finish.
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static Uri galleryPicture() throws Exception {
        // Writes a 7x7 red PNG under the cache directory and returns a content uri from the app's
        // FileProvider authority. The 7-pixel width later identifies this picture on screen.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery/pic.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffff0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.raldera.stranger.provider", file);
    }

    private static int shownWidth(ImageView view) {
        // Reads the width of the bitmap behind the view's drawable; a drawable that is not a
        // BitmapDrawable fails the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void profileTabShowsEditsSavesPictureAndOpensPrivacyPage() throws Exception {
        // Alice's profile shows her name and dev1 as the user id.
        MainActivity main = profileTab(SignedInStart.user("Alice"));
        TextView name = main.findViewById(R.id.tvUserFullName);
        assertEquals("Alice", name.getText().toString());
        assertEquals("dev1", ((TextView) main.findViewById(R.id.tvUserId)).getText().toString());

        Intent edit = openEditor(main);
        EditProfileActivity editor = editor(edit);
        // A one-letter name keeps the editor open and moves focus to the name field. A valid name,
        // age and occupation let back close it.
        editor.etName.setText("A");
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertTrue(editor.etName.hasFocus());
        editor.etName.setText("Bob");
        editor.etAge.setText("30");
        editor.etOccupation.setText("Chef");
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // Forwarding the editor's result saves the name, age 30 as a long and the occupation under
        // job, and refreshes the shown name.
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        assertEquals("Bob", saved().get("name"));
        assertEquals(30L, saved().get("age"));
        assertEquals("Chef", saved().get("job"));
        assertEquals("Bob", name.getText().toString());

        edit = openEditor(main);
        editor = editor(edit);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.ivProfile.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // Each started screen is built by hand and its result passed back one level: gallery to
        // picker, the picker's crop intent to UCropActivity, the crop result to the picker, the
        // picker's result to the editor, and finally the editor's result to main.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        idle();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryPicture()));
        Intent crop = shadowOf(picker).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        editor.onBackPressed();
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        // The saved purl must end with the profile image path for device dev1 and point to an
        // existing local file. The same value appears on the current user and in the Firestore
        // document, along with name, age and job.
        String purl = (String) saved().get("purl");
        assertTrue(purl, purl.endsWith("/storage/images/users/dev1/profile_image")
                && new File(Uri.parse(purl).getPath()).isFile());
        assertEquals(purl, main.getCurrentUser().getPurl());
        Map<String, Object> doc = Store.get("users/u1");
        assertEquals(List.of("Bob", 30L, "Chef", purl), List.of(doc.get("name"), doc.get("age"), doc.get("job"), doc.get("purl")));
        // Width 7 shows that the picked picture reached both the profile image and the match tab's
        // caller image.
        assertEquals(7, shownWidth(main.findViewById(R.id.ivProfile)));
        assertEquals("the match tabs show it too", 7, shownWidth(((MatchFragment)
                main.pagerAdapter.getItem(0)).ivCaller));

        // The privacy button opens a dialog with the policy title and a WebView whose last loaded
        // URL ends in privacy_policy.html.
        main.findViewById(R.id.btnPrivacyPolicy).performClick();
        idle();
        assertEquals(main.getString(R.string.privacyPolicy),
                ((TextView) inShownDialog(R.id.tvLegalIssuesTitle)).getText().toString());
        assertTrue(shadowOf((WebView) inShownDialog(R.id.wvLegalIssue)).getLastLoadedUrl().endsWith("privacy_policy.html"));
    }

    @Test
    public void onlyAChangedProfileIsSaved() throws Exception {
        // Alice gets bio, age and edu, and the editor is first left untouched.
        Map<String, Object> user = SignedInStart.user("Alice");
        user.putAll(Map.of("bio", "Hi", "age", 25L, "edu", "Uni")); // no job or company
        MainActivity main = profileTab(user);

        Intent edit = openEditor(main);
        EditProfileActivity editor = editor(edit);
        // Backing out with no change reports hashcode_changed false, and that result leads to no
        // write at all.
        editor.onBackPressed();
        assertFalse(shadowOf(editor).getResultIntent().getBooleanExtra("hashcode_changed", true));
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertNull(saved());

        edit = openEditor(main);
        editor = editor(edit);
        // Changing only the company saves it together with the unchanged edu, so the whole profile
        // is written, not just the changed field.
        editor.etCompany.setText("Bolt");
        editor.onBackPressed();
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals("Bolt", saved().get("company"));
        assertEquals("Uni", saved().get("edu"));
    }

    @Test
    public void editorRefusesShortNamesAndAgesOutside18To99() {
        // The user is built directly and passed as the current_user extra, with age 25 so the
        // empty-age case can show that the age is kept.
        User user = new User("u1", "dev1", "Alice", null, 25L, null, null, null, null);
        user.setGender(1L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("current_user", user);
        EditProfileActivity editor = editor(intent);
        // Jo has two characters and J0e1 has four, yet both are refused with the nameTooShort
        // message for 3.
        for (String name : new String[] {"Jo", "J0e1"}) {
            editor.etName.setText(name);
            editor.onBackPressed();
            assertFalse(name, editor.isFinishing());
            assertEquals(editor.getString(R.string.nameTooShort, 3), editor.etName.getError().toString());
        }
        editor.etName.setText("Joe");
        // 17 and 100 are out of range, and 2a is not a number. Each keeps the editor open with
        // focus on the age field.
        for (String age : new String[] {"17", "100", "2a"}) {
            editor.etAge.setText(age);
            editor.onBackPressed();
            assertFalse(age, editor.isFinishing());
            assertTrue(editor.etAge.hasFocus());
        }
        // An empty age keeps the stored 25 in the returned user.
        editor.etAge.setText("");
        editor.onBackPressed();
        assertEquals(25L, (long) ((User) shadowOf(editor).getResultIntent().getSerializableExtra("current_user")).getAge());

        // A fresh editor built from the same intent accepts 18, so the lower bound is inclusive.
        editor = editor(intent);
        editor.etAge.setText("18");
        editor.onBackPressed();
        assertEquals(18L, (long) ((User) shadowOf(editor).getResultIntent().getSerializableExtra("current_user")).getAge());
    }
}
