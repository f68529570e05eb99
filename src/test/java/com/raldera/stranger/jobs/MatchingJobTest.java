/*
 * Drives the matching flow of user A's device end to end under Robolectric. Each test seeds
 * Firestore with users A and B through the Firebase API, launches A through the launcher into
 * MainActivity, and taps the call button of the video or the text MatchFragment. bSearches then
 * plays B's side. Assertions read documents back from Store, the fragment's views and the
 * activities that MainActivity starts. Every helper drains the main looper before it returns, so
 * listeners have fired before the next check. pause also moves the emulated clock forward, which
 * the tests need before a repeated tap and before a found match turns into a call.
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
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.fragment.GenderInterestDialogFragment;
import com.raldera.stranger.fragment.MatchFragment;
import com.raldera.stranger.webrtc.CallActivity;

import app.fragmentcallbacks.GenderInterestSaveClickListener;
import app.fragmentcallbacks.GenderInterestToastErrorListener;
import app.stranger.constants.AppPreferences;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Store;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MatchingJobTest {

    /**
     * Runs every task already due on the paused main looper without moving the clock, so work
     * posted with a delay stays queued until pause is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets time pass on the emulated clock (it starts near zero, inside the one-second tap guard).
    private static void pause(int seconds) {
        // idleFor moves the clock forward by the given span and runs, in order, the tasks whose
        // time falls inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * performClick runs the click listener synchronously; the idle afterwards lets the work it
     * posts to the main thread run before the caller asserts.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Writes users/<id> with set, which replaces the whole document. Id "A" gets name Alice and
     * gender 0, and any other id gets Bob and gender 1. The cuid is "device-" plus the id, so A's
     * document matches the ANDROID_ID that launchAsA installs. Example: user("B", 2, 30) stores
     * Bob with gender 1, interest 2 and 30 coins; the card later shows him as "B****, 30" from the
     * fixed age 30.
     */
    private static void user(String id, long interest, long coins) {
        String name = id.equals("A") ? "Alice" : "Bob";
        FirebaseFirestore.getInstance().collection("users").document(id).set(Map.of("cuid", "device-" + id, "name", name, "age", 30L, "gender", id.equals("A") ? 0L : 1L,
                "interest", interest, "coins", coins, "lang", "en", "bio", name + " likes tea"));
        idle();
    }

    // B's app: a pending match document as MatchRequestListener writes it, then (if asked) its requestForMatch call.
    private static void bSearches(String docId, int matchType, boolean request) {
        // Status 0 marks the document as pending. Without the callable request, the document just
        // waits to be found by A's search, as in the first test. With the request, B's own call
        // does the pairing, as in the second test.
        FirebaseFirestore.getInstance().collection("users").document("B").collection("matches").document(docId).set(Map.of("uid", "B", "time", 1L, "match_type", matchType,
                "status", 0, "gender", 1, "interest", List.of(0, 1), "lang", "en"));
        if (request) {
            // Calls the functions client directly with the reference's name and options and
            // ignores the returned result; the idle below lets its effects reach A's listeners.
            HttpsCallableReference call = FirebaseFunctions.getInstance().getHttpsCallable("requestForMatch");
            call.functionsClient.call(call.name, Map.of("uid", "B", "match_doc_id", docId, "match_type", matchType, "gender", 1,
                    "interest", 2, "lang", "en", "match_algo", 0L), call.options);
        }
        idle();
    }

    // Starts A's device from its launcher screen and follows it to the main screen.
    private static MainActivity launchAsA() {
        // Clears the static preferences instance so the launch below creates it again rather than
        // reusing one from an earlier test.
        AppPreferences.instance = null;
        // The device id must equal the cuid that user() writes for A, "device-A".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-A");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        // Robolectric records the intent the launcher starts instead of running it, so
        // MainActivity is built from that intent by hand after its target is checked.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Steps past the one-second tap guard so that the first tap in a test counts.
        pause(1);
        return main;
    }

    /**
     * Position 0 is the video tab and position 1 the text tab.
     */
    private static MatchFragment tab(MainActivity main, int position) {
        return (MatchFragment) main.pagerAdapter.getItem(position);
    }

    /**
     * Returns null when no fragment carries the tag, for example after its dialog has been
     * dismissed; otherwise returns that fragment's dialog.
     */
    private static Dialog dialog(MainActivity main, String tag) {
        DialogFragment shown = (DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
        return shown == null ? null : shown.getDialog();
    }

    // Ends the call screen opened by intent with one of its buttons and hands its result back as Android does.
    private static void endCall(MainActivity main, Intent call, int button) {
        // setup runs create, start and resume. The result code and intent are read only after the
        // button click and onPause, and are then delivered to MainActivity together with the
        // original call intent.
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, call).setup();
        CallActivity screen = controller.get();
        screen.findViewById(button).performClick();
        controller.pause();
        shadowOf(main).receiveResult(call, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /**
     * A and B both have interest 2 and B's video document is already waiting, so A's first search
     * pairs them at once.
     */
    @Test
    public void videoMatchIsFoundCalledHungUpAndSkipped() {
        user("A", 2, 50);
        user("B", 2, 30);
        bSearches("b1", 0, false);
        MainActivity main = launchAsA();
        MatchFragment video = tab(main, 0);

        // The first tap shows the interstitial; the search starts when it closes.
        tap(video.ivCall);
        // The pairing writes a chat_id into B's waiting document, and the call room later uses the
        // same id.
        String chatId = (String) Store.get("users/B/matches/b1").get("chat_id");
        assertNotNull(chatId);
        // Bob is shown as "B****" with age 30, while tvCoins keeps A's own 50.
        assertEquals("B****, 30", video.tvMatchUsername.getText().toString());
        assertEquals("Bob likes tea", video.tvMatchBio.getText().toString());
        assertEquals("50", video.tvCoins.getText().toString());

        // The call screen is started only after time passes, and six seconds is enough. A opens it
        // as the initiator, with chat_id as the room id.
        pause(6);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(chatId, call.getStringExtra("org.appspot.apprtc.ROOMID"));
        assertTrue(call.getBooleanExtra("initiator", false));

        // Hanging up returns the tab to idle: the call button is visible, the match card is gone
        // and online is set back to 1.
        endCall(main, call, R.id.button_call_hang_up);
        assertEquals(View.VISIBLE, video.ivCall.getVisibility());
        assertEquals(1L, Store.get("users/A").get("online"));
        assertEquals(View.GONE, video.blMatchLayout.getVisibility());

        // B searches again; skipping A's next call starts A's new search, which pairs them again.
        bSearches("b2", 0, false);
        // Another second clears the tap guard before the skip. The skip marks b2 as taken (status
        // 1), and the match card is shown again for the new pairing.
        pause(1);
        endCall(main, call, R.id.button_call_skip);
        assertEquals(1L, Store.get("users/B/matches/b2").get("status"));
        assertEquals(View.VISIBLE, video.blMatchLayout.getVisibility());
    }

    /**
     * A wants interest 1 and B has 70 coins. A starts searching first, and the updated stamp of
     * global/match_request_job is recorded so a later retry would show up as a changed value.
     */
    @Test
    public void videoResultTakesPartnerByUidAndOwnCoinsAndANoMatchIsRetriedOnce() throws Exception {
        user("A", 1, 50);
        user("B", 2, 70);
        MainActivity main = launchAsA();
        MatchFragment video = tab(main, 0);
        tap(video.ivCall);
        Object firstJob = Store.get("global/match_request_job").get("updated");

        // B's request pairs them: B's entry comes first in p_details and A is not the initiator.
        bSearches("b1", 0, true);
        // The coins shown are 30, not B's stored 70, so the card does not take its coin count from
        // the partner's entry.
        assertEquals("B****, 30", video.tvMatchUsername.getText().toString());
        assertEquals("30", video.tvCoins.getText().toString());

        // The pairing cancels A's pending retry (second_match_wait_time is 3000 ms).
        Thread.sleep(3500);
        // Real time is used because the retry waits on its own thread, outside the emulated clock.
        // An unchanged updated stamp shows that no retry request was written.
        idle();
        assertEquals(firstJob, Store.get("global/match_request_job").get("updated"));
        // A is not the initiator here because B's request made the pairing.
        pause(6);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertFalse(call.getBooleanExtra("initiator", true));
        endCall(main, call, R.id.button_call_hang_up);

        // Nobody waits: no_match. B arrives without asking; A's retry, on its own thread after the wait, pairs them.
        pause(1);
        // With nobody waiting, A's request ends in no_match. b2 is written without a request, so
        // its status stays 0 until A's retry finds it.
        tap(video.ivCall);
        bSearches("b2", 0, false);
        assertEquals(0L, Store.get("users/B/matches/b2").get("status"));
        // Polls for up to 250 rounds of 20 ms, five seconds of real time, draining the looper each
        // round so the retry's result reaches the views. It stops as soon as a name appears.
        for (int i = 0; i < 250 && video.tvMatchUsername.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("B****, 30", video.tvMatchUsername.getText().toString());
    }

    /**
     * The text tab is index 1 in both the pager and the tab strip; tapping the strip makes it
     * current before its call button is used.
     */
    @Test
    public void aMissingMatchDocumentReturnsToIdleAndATextMatchOpensTheChat() {
        user("A", 2, 50);
        user("B", 2, 100);
        MainActivity main = launchAsA();
        MatchFragment text = tab(main, 1);
        tap(main.tabLayout.getChildAt(1));
        tap(text.ivCall);
        // The finding-match text stays visible while the pending document exists.
        assertEquals(View.VISIBLE, text.tvFindingMatch.getVisibility());

        // The server removes the pending document: the tab returns to idle.
        FirebaseFirestore.getInstance().collection("users").document("A").collection("matches").document(text.currentMatchDocId).delete();
        // Deleting the pending document by the id the fragment holds makes the fragment drop
        // currentMatchDocId and hide the finding text.
        idle();
        assertNull(text.currentMatchDocId);
        assertEquals(View.GONE, text.tvFindingMatch.getVisibility());

        // After the tap guard, B's text request (match type 1) pairs them. MainActivity starts
        // MessageActivity for result with request code 34566 and passes the chat whose id equals
        // B's chat_id.
        pause(1);
        tap(text.ivCall);
        bSearches("b1", 1, true);
        ShadowActivity.IntentForResult chat = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MessageActivity.class.getName(), chat.intent.getComponent().getClassName());
        assertEquals(34566, chat.requestCode);
        assertEquals(Store.get("users/B/matches/b1").get("chat_id"), ((Chat) chat.intent.getSerializableExtra("chat")).getChat_id());
        // The coins extra is 40, ten below A's stored 50.
        assertEquals(40L, chat.intent.getLongExtra("coins", 0));
    }

    /**
     * A wants interest 0 and has 19 coins, one short of the 20 that the video tab asks for that
     * interest.
     */
    @Test
    public void coinRulesGateTheSearchAndTheGenderChoiceWhichIsSavedForBothTabs() {
        user("A", 0, 19);
        MainActivity main = launchAsA();
        MatchFragment video = tab(main, 0);
        // Interest male on video needs 20 coins: the buy-coin dialog opens instead of a search.
        tap(video.ivCall);
        // Cancelling the buy dialog leaves no search running.
        tap(dialog(main, "BUY_COIN_DIALOG_FRAGMENT").findViewById(R.id.btnCancel));
        assertNull(video.currentMatchDocId);

        // A choice other than both needs more than the minimum: 20 coins for video are not enough.
        tap(video.llGenderAndCoins.findViewById(R.id.llGenderInterest));
        // The fragment is reached through the OK button's listener, which holds it in its fragment
        // field.
        View ok = dialog(main, "GENDER_INTEREST_FRAGMENT").findViewById(R.id.btnOk);
        GenderInterestDialogFragment interest = ((GenderInterestSaveClickListener) shadowOf(ok).getOnClickListener()).fragment;
        // canAfford is strict here: 20 coins fail, 21 pass and null coins fail.
        assertFalse(GenderInterestDialogFragment.canAfford(interest, 20L));
        assertTrue(GenderInterestDialogFragment.canAfford(interest, 21L));
        assertFalse(GenderInterestDialogFragment.canAfford(interest, null));
        // With 19 coins the female choice is refused: interest stays 0 and the buy dialog opens.
        // After that dialog is cancelled, the OK button is enabled again.
        tap(interest.mDialog.findViewById(R.id.clFemale));
        tap(interest.btnOk);
        assertEquals(0L, Store.get("users/A").get("interest"));
        tap(dialog(main, "BUY_COIN_DIALOG_FRAGMENT").findViewById(R.id.btnCancel));
        assertTrue(interest.btnOk.isEnabled());
        // A save whose user read fails (offline) gives the button back too.
        interest.btnOk.setEnabled(false);
        // Invoking the failure listener directly re-enables OK and hides the progress bar.
        new GenderInterestToastErrorListener(interest).onFailure(new FirebaseFirestoreException("unavailable"));
        assertTrue(interest.btnOk.isEnabled());
        assertEquals(View.GONE, interest.pbGenderInteres.getVisibility());

        // At 21 coins the same choice saves interest 1 and keeps name Alice, so the save updates
        // fields rather than replacing the document. It also closes the dialog and refreshes the
        // label on both tabs.
        FirebaseFirestore.getInstance().collection("users").document("A").update("coins", 21L);
        tap(interest.mDialog.findViewById(R.id.clFemale));
        tap(interest.btnOk);
        assertEquals(1L, Store.get("users/A").get("interest"));
        assertEquals("Alice", Store.get("users/A").get("name"));
        assertNull(dialog(main, "GENDER_INTEREST_FRAGMENT"));
        assertEquals(main.getString(R.string.female), tab(main, 0).tvGenderInterest.getText().toString());
        assertEquals(main.getString(R.string.female), tab(main, 1).tvGenderInterest.getText().toString());
        // OK without a change keeps the interest shown.
        tap(video.llGenderAndCoins.findViewById(R.id.llGenderInterest));
        // Confirming the unchanged choice leaves interest at 1.
        tap(dialog(main, "GENDER_INTEREST_FRAGMENT").findViewById(R.id.btnOk));
        assertEquals(1L, Store.get("users/A").get("interest"));

        // The search's rule: video with interest both is free, anything else needs at least the minimum.
        assertFalse(MatchFragment.hasEnoughCoins(video, Map.of("coins", 19L)));
        // hasEnoughCoins makes at-least checks. Video with interest 1 needs 20, so 19 fails and 20
        // passes, and a map without coins fails. With interest 2, video passes even with 0 coins.
        // The text tab needs 10, so 9 fails and 10 passes.
        assertTrue(MatchFragment.hasEnoughCoins(video, Map.of("coins", 20L)));
        assertFalse(MatchFragment.hasEnoughCoins(video, Map.of()));
        main.getCurrentUser().setInterest(2L);
        assertTrue(MatchFragment.hasEnoughCoins(video, Map.of("coins", 0L)));
        assertFalse(MatchFragment.hasEnoughCoins(tab(main, 1), Map.of("coins", 9L)));
        assertTrue(MatchFragment.hasEnoughCoins(tab(main, 1), Map.of("coins", 10L)));
    }
}
