/*
 * Seeds Firestore with user me and a chosen number of chats and video matches. It then launches
 * the app through LauncherActivity into MainActivity's third tab and reads both lists of
 * ChatsFragment as row names. Row order, banner rows, paging of the horizontal matches list, and
 * deletion from the list or from the chat screen are checked against what remains in Store. start
 * sets the fields main and tab, which every helper uses, so each test must call start before
 * anything else. setUp passes dev-me, the cuid that person gives user me.
 */
package com.raldera.stranger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.activity.WatchRewardedAdActivity;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.fragment.ChatsFragment;

import app.pagination.EndlessScrollListener;
import app.stranger.constants.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The history tab (MainActivity's third tab): past chats with banners, video matches with the rewarded-ad header. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {
    /**
     * The text a loaded banner shows; names reports an ad row by this text.
     */
    private static final String AD = "Ad 320x50";
    private MainActivity main;
    private ChatsFragment tab;

    @Before
    public void setUp() {
        SignedInStart.device("dev-me");
    }

    @Test
    public void historyTabListsChatsAndMatchesAndActsOnThem() {
        // Chats run 5 down to 0 with a banner before each group of four; the first page of matches
        // holds 20 of them, Match 22 to Match 3, behind the rewarded-ad header, so 21 rows, and
        // scrolling to the end fetches the last three to make 24.
        start(6, 23);
        assertEquals(Arrays.asList(AD, "Chat 5", "Chat 4", "Chat 3", "Chat 2", AD, "Chat 1", "Chat 0"), names(tab.rvMessages));
        List<String> matches = names(tab.rvVideoMatches);
        assertEquals(21, matches.size());
        assertEquals("5 reward videos left today", text(tab.rvVideoMatches.getChildAt(0), R.id.tvRemainingWatchVideo));
        assertEquals(Arrays.asList("Match 22", "Match 3"), Arrays.asList(matches.get(1), matches.get(20)));
        scroll(tab.rvVideoMatches, 100000);
        assertEquals(Arrays.asList("Match 2", "Match 1", "Match 0"), names(tab.rvVideoMatches).subList(21, 24));

        // Deleting a match from its actions
        tab.rvVideoMatches.getChildAt(3).findViewById(R.id.btnReportUser).performClick();
        // Row 3 is Match 20 (header, Match 22, Match 21, Match 20); the dialog's first item and
        // positive button delete it from both the list and users/me/matches/m20.
        shadowOf(latestDialog()).clickOnItem(0);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(names(tab.rvVideoMatches).contains("Match 20"));
        assertNull(Store.get("users/me/matches/m20"));

        // Pull to refresh reloads both lists
        FirebaseFirestore.getInstance().collection("chats").document("chat6").set(chat("c6", "Chat 6"));
        // After the refresh, chat6 comes right after the first banner, and the matches list is
        // back to a single page of 21 rows.
        refresh();
        assertEquals("Chat 6", names(tab.rvMessages).get(1));
        assertEquals(21, tab.rvVideoMatches.getChildCount());
        assertFalse(tab.refreshLayout.isRefreshing());

        // Tapping a chat opens it
        tab.rvMessages.getChildAt(1).performClick();
        // Row 1 is now Chat 6; MessageActivity receives the chat as a Serializable extra whose
        // chat id is chat6.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("chat6", ((Chat) open.getSerializableExtra("chat")).getChat_id());
    }

    @Test
    public void chatOrMatchDeletedOnTheChatScreenLeavesTheLists() {
        start(6, 2);
        // Row 1 is Chat 5; deleting it on the chat screen leaves the chat document in place and
        // only sets me to false in its participants.
        deleteOnChatScreen(tab.rvMessages.getChildAt(1));
        assertEquals(Arrays.asList(AD, "Chat 4", "Chat 3", "Chat 2", AD, "Chat 1", "Chat 0"), names(tab.rvMessages));
        assertEquals(false, ((Map) Store.get("chats/chat5").get("participants")).get("me"));

        // With two matches the rows are the header, Match 1 and Match 0; row 1 is Match 1, whose
        // match document is deleted outright.
        deleteOnChatScreen(tab.rvVideoMatches.getChildAt(1));
        assertEquals(Arrays.asList(null, "Match 0"), names(tab.rvVideoMatches));
        assertNull(Store.get("users/me/matches/m1"));
    }

    @Test
    public void listsAskForMoreOnlyWhenScrolledToTheEnd() {
        start(12, 23);
        // Scroll events keep coming while the next page of matches is on its way: it is asked for once.
        scroll(tab.rvVideoMatches, 100000, -10);
        assertEquals(24, tab.rvVideoMatches.getChildCount());
        // The next page is empty: the list is complete and later scrolls ask for nothing.
        scroll(tab.rvVideoMatches, 100000);
        scroll(tab.rvVideoMatches, -10, 10);
        assertEquals(24, tab.rvVideoMatches.getChildCount());

        // The chats list's endless scrolling asks once per growth and starts over when the list shrinks
        List<Integer> pages = new ArrayList<>();
        // A second listener on the same layout manager records the page number of each onLoadMore
        // call.
        tab.rvMessages.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) tab.rvMessages.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pages.add(page);
            }
        });
        // The first scroll to the bottom asks for page 1; the small moves after it must not ask
        // again until the list grows.
        scroll(tab.rvMessages, 100000, -30, 30);
        FirebaseFirestore.getInstance().collection("chats").document("chat12").set(chat("c12", "Chat 12"));
        refresh();
        // chat12 makes the list longer, so reaching the end again asks for page 2.
        scroll(tab.rvMessages, 100000);
        assertEquals(Arrays.asList(1, 2), pages);
        // Deleting chat12 shrinks the list, which resets the count; once chat13 is added, reaching
        // the end asks for page 1 again, giving 1, 2, 1.
        FirebaseFirestore.getInstance().collection("chats").document("chat12").delete();
        refresh();
        scroll(tab.rvMessages, -30, 30);
        FirebaseFirestore.getInstance().collection("chats").document("chat13").set(chat("c13", "Chat 13"));
        refresh();
        scroll(tab.rvMessages, 100000);
        assertEquals(Arrays.asList(1, 2, 1), pages);
    }

    @Test
    public void rewardedAdsLowerTheHeaderCountUntilItGoes() {
        // Two ads left today: after the first, the header reads 1 and coins go from 50 to 60;
        // after the second, the header row is gone, leaving the three matches, and coins are 70.
        AppUtils.setDailyRewardCount(RuntimeEnvironment.getApplication(), 2);
        start(0, 3);
        watchRewardedAd();
        assertEquals("1 reward videos left today", text(tab.rvVideoMatches.getChildAt(0), R.id.tvRemainingWatchVideo));
        assertEquals(60L, (long) main.getCurrentUser().getCoins());
        watchRewardedAd();
        assertEquals(Arrays.asList("Match 2", "Match 1", "Match 0"), names(tab.rvVideoMatches));
        assertEquals(70L, (long) main.getCurrentUser().getCoins());
        assertEquals(0, AppUtils.getDailyRewardCount(main));
    }

    /**
     * Plays one ad: opens WatchRewardedAdActivity from the header tap, continues, and hands its
     * result back to main.
     */
    private void watchRewardedAd() {
        tab.rvVideoMatches.getChildAt(0).findViewById(R.id.llRewardedCoins).performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        WatchRewardedAdActivity ad = Robolectric.buildActivity(WatchRewardedAdActivity.class, watch).setup().get();
        idle();
        ad.findViewById(R.id.btnContinueWatch).performClick();
        idle();
        shadowOf(main).receiveResult(watch, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idle();
    }

    /**
     * Opens the row's chat, deletes it through the first item and positive button of the
     * more-actions dialog, then returns the chat screen's result to main, which drops the row.
     */
    private void deleteOnChatScreen(View row) {
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        idle();
        chat.findViewById(R.id.ibShowMoreActions).performClick();
        shadowOf(latestDialog()).clickOnItem(0);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(main).receiveResult(open, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        idle();
    }

    private void start(int chats, int matches) {
        Map<String, Object> me = person("me", "Me");
        // 50 coins is the base the rewarded-ad test adds 10 to twice.
        me.putAll(Map.of("coins", 50L, "interest", 2L));
        FirebaseFirestore.getInstance().collection("users").document("me").set(me);
        for (int i = 0; i < chats; i++) {
            FirebaseFirestore.getInstance().collection("chats").document("chat" + i).set(chat("c" + i, "Chat " + i));
        }
        // Match i gets time 1000 + i; the lists show the latest first, so Match 22 comes before
        // Match 3.
        for (int i = 0; i < matches; i++) {
            Map<String, Object> match = chat("v" + i, "Match " + i);
            match.putAll(Map.of("match_type", 0L, "status", 1L, "time", 1000L + i, "chat_id", "vc" + i));
            FirebaseFirestore.getInstance().collection("users").document("me").collection("matches").document("m" + i).set(match);
        }
        idle();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        // The first intent the launcher starts is the one that opens MainActivity.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        main.tabLayout.getChildAt(2).performClick();
        idle();
        // The fragment is taken from the pager adapter at index 2, the same index as the tab
        // clicked above.
        tab = (ChatsFragment) main.pagerAdapter.fragments.get(2);
    }

    private void scroll(RecyclerView list, int... moves) {
        for (int move : moves) {
            // The matches list scrolls horizontally and the chats list vertically, so each move
            // goes on the list's own axis; all moves run before a single idle, so their events
            // happen while loads are still pending.
            list.scrollBy(list == tab.rvVideoMatches ? move : 0, list == tab.rvVideoMatches ? 0 : move);
        }
        idle();
    }

    private void refresh() {
        tab.refreshLayout.pullToRefresh();
        idle();
    }

    private static Map<String, Object> person(String uid, String name) {
        // cuid is dev- followed by the uid, so person("me") carries the dev-me id set in setUp.
        return new HashMap<>(Map.of("uid", uid, "cuid", "dev-" + uid, "name", name, "gender", 1L));
    }

    private static Map<String, Object> chat(String other, String name) {
        // Each chat names me and the other person in p_details and marks both true in
        // participants; deleting on the chat screen flips me to false.
        return new HashMap<>(Map.of("p_details", Arrays.asList(person("me", "Me"), person(other, name)),
                "participants", Map.of("me", true, other, true)));
    }

    /** Row names as shown; a banner row shows its loaded ad, a row without a name gives null. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A banner row is a ViewGroup whose first child is the AdView, and the ad's text is
            // that AdView's first child.
            View banner = row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : null;
            names.add(banner instanceof AdView ? ((TextView) ((AdView) banner).getChildAt(0)).getText().toString()
                    : row.findViewById(R.id.tvUsername) == null ? null : text(row, R.id.tvUsername));
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        // Idles first so a dialog opened by the last click exists before it is fetched.
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
