/*
 * Exercises MainActivity as SignedInStart launches it for user u1, whose stored document online
 * and the tests read back through Store. The checks cover the four tabs, the online flag written
 * on pause and resume, and the penalty dialog built from reports. They also cover exit on a second
 * back press, the interstitial count for text matching, and the coins returned by the purchase
 * screen. Reports are stored as a list of one-entry maps from a reporter to a reason number.
 */
package com.raldera.stranger.jobs;

import static com.raldera.stranger.jobs.SignedInStart.idle;
import static com.raldera.stranger.jobs.SignedInStart.inShownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity;
import com.raldera.stranger.fragment.MatchFragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    /**
     * Builds entries keyed reporter0, reporter1 and so on, so each reason comes from a distinct
     * reporter; reports(0, 1, 0) gives three.
     */
    private static List<Object> reports(long... reasons) {
        List<Object> reports = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            reports.add(Map.of("reporter" + i, reasons[i]));
        }
        return reports;
    }

    private static Object online() {
        return Store.get("users/u1").get("online");
    }

    @Test
    public void mainScreenPagesKeepsOnlineFlagShowsPenaltyAndLeavesOnSecondBack() throws Exception {
        Map<String, Object> user = SignedInStart.user("Alice");
        user.put("reports", reports(0, 1, 0));
        SignedInStart.store(user);
        // Two matches have status 0 and one has status 1; after launch only the status 1 match is
        // left, so the status 0 ones are removed on start.
        for (long status : new long[] {0, 0, 1}) {
            FirebaseFirestore.getInstance().collection("users").document("u1").collection("matches").add(Map.of("status", status));
        }
        idle();
        ActivityController<MainActivity> controller = SignedInStart.launch();
        MainActivity main = controller.get();

        assertEquals(4, main.tabLayout.getChildCount());
        // Clicks the tabs from last to first, so each click changes the page and the final one
        // lands back on tab 0.
        for (int tab : new int[] {3, 2, 1, 0}) {
            main.tabLayout.getChildAt(tab).performClick();
            idle();
            assertEquals(tab, main.viewPager.getCurrentItem());
        }
        assertEquals(1L, online());
        // A pause writes online as 0 and a resume writes it as 1.
        controller.pause();
        idle();
        assertEquals(0L, online());
        controller.resume();
        idle();
        assertEquals(1L, online());

        // The dialog counts all three reports but lists each reason once, one per line with a
        // trailing newline: reason 0 shows as nudity and 1 as wrongGender.
        assertEquals("3", ((TextView) inShownDialog(R.id.tvReportCount)).getText().toString());
        assertEquals(main.getString(R.string.nudity) + "\n" + main.getString(R.string.wrongGender) + "\n",
                ((TextView) inShownDialog(R.id.tvReportReasons)).getText().toString());

        List<Object> left = new ArrayList<>();
        for (String path : Store.paths()) {
            if (path.startsWith("users/u1/matches/")) {
                left.add(Store.get(path).get("status"));
            }
        }
        assertEquals(List.of(1L), left);

        main.onBackPressed();
        assertEquals(main.getString(R.string.touchBackAgainToExit), ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 seconds lets the first press lapse, so the next press only arms exit again
        // and the press after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialShowsOnEveryThirdTextMatchAttempt() throws Exception {
        SignedInStart.store(SignedInStart.user("Alice"));
        MainActivity main = SignedInStart.launch().get();
        // Page 1 is the text match tab; page 0 has its own matchType and keeps its own count.
        MatchFragment textTab = (MatchFragment) main.pagerAdapter.getItem(1);
        List<Boolean> shown = new ArrayList<>();
        for (int attempt = 0; attempt < 4; attempt++) {
            main.tabLayout.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            textTab.ivCall.performClick();
            // Showing uses up the loaded interstitial, so an unloaded ad right after the tap means
            // one showed: attempts 1 and 4 show, and 2 and 3 do not.
            shown.add(!main.isInterstitialLoaded());
            idle();
            assertNotNull("the search starts, after the ad closes if one showed", textTab.currentMatchDocId);
            // Leaving for tab 2 cancels the search and clears currentMatchDocId before the next
            // attempt.
            main.tabLayout.getChildAt(2).performClick();
            idle();
            assertNull(textTab.currentMatchDocId);
        }
        assertEquals(List.of(true, false, false, true), shown);
        // The video tab keeps its own count.
        assertTrue(main.shouldShowInterstitial(((MatchFragment) main.pagerAdapter.getItem(0)).matchType));
    }

    @Test
    public void onlineFlagUpdateIsSkippedOnceAroundTheProfileEditor() throws Exception {
        SignedInStart.store(SignedInStart.user("Alice"));
        ActivityController<MainActivity> controller = SignedInStart.launch();
        MainActivity main = controller.get();
        main.tabLayout.getChildAt(3).performClick();
        idle();

        // The editor is started but never built; the next pause skips the offline write, so online
        // stays 1.
        main.findViewById(R.id.btnEditProfile).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        controller.pause();
        idle();
        assertEquals(1L, online());
        // The skip covers one pause only: the following pause writes 0.
        controller.resume();
        controller.pause();
        idle();
        assertEquals(0L, online());

        // Returning from the editor skips one more write: the resume right after leaves 0, and
        // only the next pause and resume pair sets it to 1.
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, null);
        controller.resume();
        idle();
        assertEquals(0L, online());
        controller.pause();
        controller.resume();
        idle();
        assertEquals(1L, online());
    }

    @Test
    public void coinsBoughtOnThePurchaseScreenAreAddedToHeldCoins() throws Exception {
        Map<String, Object> user = SignedInStart.user("Alice");
        user.put("reports", reports(2, 2));
        SignedInStart.store(user);
        MainActivity main = SignedInStart.launch().get();
        // Two reports with reason 2 stay below penalty_threshold, so the shown dialog has no
        // report count and offers a purchase instead.
        assertNull("below penalty_threshold", inShownDialog(R.id.tvReportCount));

        inShownDialog(R.id.btnContinuePurchase).performClick();
        idle();
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseCoinActivity.class.getName(), purchase.getComponent().getClassName());
        // Of the three results, only OK with the coins extra adds anything; the cancelled one and
        // the OK without an extra add nothing, so 30 + 100 = 130.
        shadowOf(main).receiveResult(purchase, Activity.RESULT_OK, new Intent().putExtra("coins", 100L));
        shadowOf(main).receiveResult(purchase, Activity.RESULT_CANCELED, null);
        shadowOf(main).receiveResult(purchase, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(130L, (long) main.getCurrentUser().getCoins());
        // Both match tabs show the new 130.
        for (int tab = 0; tab < 2; tab++) {
            assertEquals("130", ((MatchFragment) main.pagerAdapter.getItem(tab)).tvCoins.getText().toString());
        }
    }
}
