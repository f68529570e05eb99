package com.raldera.stranger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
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
import app.stranger.constants.AppPreferences;
import app.stranger.constants.AppUtils;

import d.f.d.g.Store;
import d.f.d.g.n;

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
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPreferences.instance = null;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-me");
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.INTERNET);
    }

    @Test
    public void historyTabListsChatsAndMatchesAndActsOnThem() {
        MainActivity main = start(6, 23);
        ChatsFragment tab = (ChatsFragment) main.pagerAdapter.fragments.get(2);
        assertEquals(Arrays.asList("ad", "Chat 5", "Chat 4", "Chat 3", "Chat 2", "ad", "Chat 1", "Chat 0"), names(tab.rvMessages));
        List<String> matches = names(tab.rvVideoMatches);
        assertEquals(21, matches.size());
        assertEquals("5 reward videos left today", text(tab.rvVideoMatches.getChildAt(0), R.id.tvRemainingWatchVideo));
        assertEquals(Arrays.asList("Match 22", "Match 3"), Arrays.asList(matches.get(1), matches.get(20)));
        tab.rvVideoMatches.scrollBy(100000, 0);
        idle();
        assertEquals(Arrays.asList("Match 2", "Match 1", "Match 0"), names(tab.rvVideoMatches).subList(21, 24));

        // Deleting a match from its actions
        tab.rvVideoMatches.getChildAt(3).findViewById(R.id.btnReportUser).performClick();
        shadowOf(latestDialog()).clickOnItem(0);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(names(tab.rvVideoMatches).contains("Match 20"));
        assertNull(Store.get("users/me/matches/m20"));

        // Pull to refresh reloads both lists
        n.b().a("chats").a("chat6").a(chat("c6", "Chat 6"));
        tab.refreshLayout.pullToRefresh();
        idle();
        assertEquals("Chat 6", names(tab.rvMessages).get(1));
        assertEquals(21, tab.rvVideoMatches.getChildCount());
        assertFalse(tab.refreshLayout.c());

        // Tapping a chat opens it
        tab.rvMessages.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("chat6", ((Chat) open.getSerializableExtra("chat")).getChat_id());
    }

    @Test
    public void chatOrMatchDeletedOnTheChatScreenLeavesTheLists() {
        MainActivity main = start(6, 2);
        ChatsFragment tab = (ChatsFragment) main.pagerAdapter.fragments.get(2);
        deleteOnChatScreen(main, tab.rvMessages.getChildAt(1));
        assertEquals(Arrays.asList("ad", "Chat 4", "Chat 3", "Chat 2", "ad", "Chat 1", "Chat 0"), names(tab.rvMessages));
        assertEquals(false, ((Map) Store.get("chats/chat5").get("participants")).get("me"));

        deleteOnChatScreen(main, tab.rvVideoMatches.getChildAt(1));
        assertEquals(Arrays.asList(null, "Match 0"), names(tab.rvVideoMatches));
        assertNull(Store.get("users/me/matches/m1"));
    }

    @Test
    public void matchPagesLoadOnceAtTheEndAndStopAfterTheLast() {
        MainActivity main = start(0, 23);
        RecyclerView matches = ((ChatsFragment) main.pagerAdapter.fragments.get(2)).rvVideoMatches;
        // Scroll events keep coming while the next page is on its way: it is asked for once.
        matches.scrollBy(100000, 0);
        matches.scrollBy(-10, 0);
        idle();
        assertEquals(24, matches.getChildCount());
        // The next page is empty: the list is complete and later scrolls ask for nothing.
        matches.scrollBy(100000, 0);
        idle();
        matches.scrollBy(-10, 0);
        matches.scrollBy(10, 0);
        idle();
        assertEquals(24, matches.getChildCount());
        assertEquals("Match 0", names(matches).get(23));
    }

    @Test
    public void endlessScrollAsksOncePerGrowthAndRestartsWhenTheListShrinks() {
        MainActivity main = start(12, 0);
        ChatsFragment tab = (ChatsFragment) main.pagerAdapter.fragments.get(2);
        List<Integer> pages = new ArrayList<>();
        tab.rvMessages.a(new EndlessScrollListener((LinearLayoutManager) tab.rvMessages.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pages.add(page);
            }
        });
        tab.rvMessages.scrollBy(0, 20);
        assertEquals(Arrays.asList(), pages);
        tab.rvMessages.scrollBy(0, 100000);
        tab.rvMessages.scrollBy(0, -30);
        tab.rvMessages.scrollBy(0, 30);
        assertEquals(Arrays.asList(1), pages);
        n.b().a("chats").a("chat12").a(chat("c12", "Chat 12"));
        tab.refreshLayout.pullToRefresh();
        idle();
        tab.rvMessages.scrollBy(0, 100000);
        assertEquals(Arrays.asList(1, 2), pages);
        // Fewer rows than before: paging starts over once the list grows again
        n.b().a("chats").a("chat12").a();
        n.b().a("chats").a("chat11").a();
        tab.refreshLayout.pullToRefresh();
        idle();
        tab.rvMessages.scrollBy(0, -30);
        tab.rvMessages.scrollBy(0, 30);
        n.b().a("chats").a("chat13").a(chat("c13", "Chat 13"));
        tab.refreshLayout.pullToRefresh();
        idle();
        tab.rvMessages.scrollBy(0, 100000);
        assertEquals(Arrays.asList(1, 2, 1), pages);
    }

    @Test
    public void rewardedAdsLowerTheHeaderCountUntilItGoes() {
        AppUtils.setDailyRewardCount(app, 2);
        MainActivity main = start(0, 3);
        ChatsFragment tab = (ChatsFragment) main.pagerAdapter.fragments.get(2);
        watchRewardedAd(main, tab);
        assertEquals("1 reward videos left today", text(tab.rvVideoMatches.getChildAt(0), R.id.tvRemainingWatchVideo));
        assertEquals(60L, (long) main.getCurrentUser().getCoins());
        assertEquals(1, AppUtils.getDailyRewardCount(main));
        watchRewardedAd(main, tab);
        assertEquals(Arrays.asList("Match 2", "Match 1", "Match 0"), names(tab.rvVideoMatches));
        assertEquals(70L, (long) main.getCurrentUser().getCoins());
        assertEquals(70L, Store.get("users/me").get("coins"));
        tab.refreshLayout.pullToRefresh();
        idle();
        assertEquals(Arrays.asList("Match 2", "Match 1", "Match 0"), names(tab.rvVideoMatches));
    }

    private void watchRewardedAd(MainActivity main, ChatsFragment tab) {
        tab.rvVideoMatches.getChildAt(0).findViewById(R.id.llRewardedCoins).performClick();
        Intent watch = shadowOf(main).getNextStartedActivity();
        WatchRewardedAdActivity ad = Robolectric.buildActivity(WatchRewardedAdActivity.class, watch).setup().get();
        idle();
        ad.findViewById(R.id.btnContinueWatch).performClick();
        idle();
        shadowOf(main).receiveResult(watch, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idle();
    }

    private void deleteOnChatScreen(MainActivity main, View row) {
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

    private MainActivity start(int chats, int matches) {
        Map<String, Object> me = person("me", "Me");
        me.put("coins", 50L);
        me.put("interest", 2L);
        n.b().a("users").a("me").a(me);
        for (int i = 0; i < chats; i++) {
            n.b().a("chats").a("chat" + i).a(chat("c" + i, "Chat " + i));
        }
        for (int i = 0; i < matches; i++) {
            Map<String, Object> match = chat("v" + i, "Match " + i);
            match.put("match_type", 0L);
            match.put("status", 1L);
            match.put("time", 1000L + i);
            match.put("chat_id", "vc" + i);
            n.b().a("users").a("me").a("matches").a("m" + i).a(match);
        }
        idle();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        main.tabLayout.getChildAt(2).performClick();
        idle();
        return main;
    }

    private static Map<String, Object> person(String uid, String name) {
        Map<String, Object> person = new HashMap<>();
        person.put("uid", uid);
        person.put("cuid", "dev-" + uid);
        person.put("name", name);
        person.put("gender", 1L);
        return person;
    }

    private static Map<String, Object> chat(String other, String name) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("p_details", Arrays.asList(person("me", "Me"), person(other, name)));
        Map<String, Object> participants = new HashMap<>();
        participants.put("me", true);
        participants.put(other, true);
        chat.put("participants", participants);
        return chat;
    }

    /** Row names as shown; "ad" for a banner row, null for a row without a name. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean banner = row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof AdView;
            names.add(banner ? "ad" : row.findViewById(R.id.tvUsername) == null ? null : text(row, R.id.tvUsername));
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
