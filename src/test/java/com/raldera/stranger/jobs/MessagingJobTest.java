/*
 * Exercises the chat screen along the path a user takes. openChat seeds Firestore with the user
 * me, the partner c0 (Anna) with a cached picture, either a chat or a video match, and any
 * messages. It then launches the launcher, MainActivity and the history tab, and clicks the chat
 * row. The MessageActivity controller is kept in the screen field so a test can pause, stop and
 * destroy the activity later. Assertions read rendered rows through messages(), stored documents
 * through Store and paths(), dialogs by fragment tag, and the latest toast.
 */
package com.raldera.stranger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.fragment.ChatsFragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The chat screen (MessageActivity) opened from the history tab: messages, sending, profile details, report and block. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobTest {
    /**
     * Set by openChat; the first test drives the activity lifecycle through it after the chat has
     * closed.
     */
    private ActivityController<MessageActivity> screen;

    @Before
    public void setUp() {
        // dev-me is the cuid that person() writes for the user me.
        SignedInStart.device("dev-me");
    }

    @Test
    public void chatScreenShowsSendsFollowsAndReports() throws IOException {
        // Messages come in (uid, sent, text) triples written out of order. The screen sorts them
        // by sent, so times 100, 101 and 102 show as Hi, me: Hello and How are you?
        MessageActivity chat = openChat(50L, true, "c0", 102L, "How are you?", "me", 101L, "Hello", "c0", 100L, "Hi");
        assertEquals("Anna", chat.tvUsername.getText().toString());
        assertEquals(Arrays.asList("Hi", "me: Hello", "How are you?"), messages(chat));
        // online is 2 while the chat screen is in front and falls to 1 once it pauses, as checked
        // further down.
        assertEquals(2L, Store.get("users/me").get("online"));

        chat.etMessage.setText("Fine, thanks");
        chat.btnSend.performClick();
        // The progress bar shows before the looper is drained. After idle, the message is the
        // fourth row, the input field is cleared and the send button is back.
        assertEquals(View.VISIBLE, chat.pbSendMessage.getVisibility());
        idle();
        assertEquals("me: Fine, thanks", messages(chat).get(3));
        assertEquals("", chat.etMessage.getText().toString());
        assertEquals(View.VISIBLE, chat.btnSend.getVisibility());
        // The last matching path is taken as the sent message, and its uid and text are checked.
        List<String> sent = paths("chats/chat0/messages/.+");
        Map<String, Object> last = Store.get(sent.get(sent.size() - 1));
        assertEquals(Arrays.asList("me", "Fine, thanks"), Arrays.asList(last.get("uid"), last.get("text")));

        // A partner message with a sent time in the future lands as the fifth row.
        message("chat0", "c0", System.currentTimeMillis() + 1000, "Great!");
        idle();
        assertEquals("Great!", messages(chat).get(4));

        // The profile dialog fills name, bio, edu and company from Anna's user document.
        chat.ivProfilePicture.performClick();
        idle();
        View profile = dialog(chat, "PROFILE_DETAIL_FRAGMENT");
        assertEquals(Arrays.asList("Anna", "Likes tea", "Art school", "Acme"), Arrays.asList(
                text(profile, R.id.tvMatchUsername), text(profile, R.id.tvMatchBio),
                text(profile, R.id.tvMatchEdu), text(profile, R.id.tvMatchCompany)));

        // The photo view gets a drawable from the 8x8 PNG whose path is Anna's purl.
        profile.findViewById(R.id.ivUser).performClick();
        idle();
        assertNotNull(((ImageView) dialog(chat, "PROFILE_VIEW_FRAGMENT").findViewById(R.id.photoViewUser)).getDrawable());

        // Reporting harassment stores {me: 2} in Anna's reports, sets me to false in the chat's
        // participants, shows a toast, and finishes the screen with chat_deleted true in its
        // result.
        profile.findViewById(R.id.ibReport).performClick();
        idle();
        dialog(chat, "REPORT_BLOCK_FRAGMENT").findViewById(R.id.btnHarassment).performClick();
        idle();
        assertEquals(Collections.singletonList(Collections.singletonMap("me", 2L)), Store.get("users/c0").get("reports"));
        assertEquals(false, ((Map) Store.get("chats/chat0").get("participants")).get("me"));
        assertEquals("Your report has been received. Thank you.", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        assertTrue(shadowOf(chat).getResultIntent().getBooleanExtra("chat_deleted", false));
        // Pausing drops online back to 1. After stop and destroy, a new message no longer reaches
        // the listener, whose list keeps the five messages seen so far: Hi, Hello, How are you?,
        // Fine, thanks and Great!
        screen.pause();
        assertEquals(1L, Store.get("users/me").get("online"));
        screen.stop().destroy();
        message("chat0", "c0", System.currentTimeMillis() + 2000, "Still there?");
        idle();
        assertEquals(5, chat.messagesListener.messages.size());
    }

    @Test
    public void newChatCostsCoinsAndAShortSenderIsOfferedCoins() throws IOException {
        // Five coins and only the video match m0. A new chat costs 10 coins, so sending opens the
        // buy dialog, the typed text stays and the send button remains.
        MessageActivity chat = openChat(5L, false);
        chat.etMessage.setText("Hi there");
        chat.btnSend.performClick();
        idle();
        View offer = dialog(chat, "BUY_COIN_DIALOG_FRAGMENT");
        assertEquals("Buy coins to send private messages", text(offer, R.id.tvBuyCoinTitle));
        assertEquals("A text chat costs 10 coins.", text(offer, R.id.tvBuyCoinExp));
        assertEquals("Hi there", chat.etMessage.getText().toString());
        assertEquals(View.VISIBLE, chat.btnSend.getVisibility());
        // The pattern matches chat documents and their messages alike, so zero means nothing at
        // all was written under chats.
        assertEquals(0, paths("chats/.+").size());

        // With 25 coins, the send creates one chat document named by the chat's id with me as a
        // participant. It charges 10 coins, leaving 15, and shows the message.
        FirebaseFirestore.getInstance().collection("users").document("me").update("coins", 25L);
        chat.btnSend.performClick();
        idle();
        List<String> chats = paths("chats/[^/]+");
        assertEquals(Collections.singletonList("chats/" + chat.chat.getChat_id()), chats);
        assertEquals(true, ((Map) Store.get(chats.get(0)).get("participants")).get("me"));
        assertEquals(15L, Store.get("users/me").get("coins"));
        assertEquals(Collections.singletonList("me: Hi there"), messages(chat));
    }

    @Test
    public void olderMessagesShowAtTheTopAndNewOnesOnlyPullTheNewestIntoView() throws IOException {
        // Twenty-five messages with sent times 100 to 124; even indexes come from c0 and odd ones
        // from me.
        List<Object> history = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            history.addAll(Arrays.asList(i % 2 == 0 ? "c0" : "me", 100L + i, "m" + i));
        }
        MessageActivity chat = openChat(50L, true, history.toArray());
        LinearLayoutManager rows = (LinearLayoutManager) chat.rvMessageList.getLayoutManager();
        // Only the newest 20 load at first, m5 to m24. m5 has an odd index, so it is mine. The
        // list opens scrolled to its last row, 19.
        assertEquals(20, messages(chat).size());
        assertEquals("me: m5", messages(chat).get(0));
        assertEquals(19, rows.findLastVisibleItemPosition());

        // Scrolling far up loads the remaining five, so m0 becomes the first of 25 rows.
        chat.rvMessageList.scrollBy(0, -100000);
        idle();
        assertEquals(25, messages(chat).size());
        assertEquals("m0", messages(chat).get(0));
        // A message that arrives while older ones are being read is appended at index 25 without
        // moving the list.
        message("chat0", "c0", 500L, "while reading");
        idle();
        assertEquals("while reading", messages(chat).get(25));
        assertEquals(0, chat.rvMessageList.getScrollY());

        // Once the list is at the bottom, a new message is pulled into view and the last visible
        // row becomes 26.
        chat.rvMessageList.scrollBy(0, 100000);
        message("chat0", "c0", 501L, "at the bottom");
        idle();
        assertEquals(26, rows.findLastVisibleItemPosition());
    }

    /** Opens the history tab and then the chat with Anna; chat0 exists when withChat is set, else a video match without a chat. */
    private MessageActivity openChat(long coins, boolean withChat, Object... messages) throws IOException {
        // me gets the given coins and interest 2. The partner's purl is the path of an 8x8 PNG
        // written to the cache directory, which the photo dialog later loads.
        Map<String, Object> me = person("me", "Me");
        me.putAll(Map.of("coins", coins, "interest", 2L));
        FirebaseFirestore.getInstance().collection("users").document("me").set(me);
        Map<String, Object> anna = person("c0", "Anna");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "anna.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        anna.putAll(Map.of("bio", "Likes tea", "edu", "Art school", "company", "Acme", "purl", picture.getPath()));
        FirebaseFirestore.getInstance().collection("users").document("c0").set(anna);
        Map<String, Object> chat = new HashMap<>();
        chat.put("p_details", Arrays.asList(person("me", "Me"), anna));
        chat.put("participants", new HashMap<>(Map.of("me", true, "c0", true)));
        // With withChat the data becomes chats/chat0. Otherwise the same fields plus match_type 0,
        // status 1 and a time go into users/me/matches/m0, a video match with no chat yet.
        if (withChat) {
            FirebaseFirestore.getInstance().collection("chats").document("chat0").set(chat);
        } else {
            chat.putAll(Map.of("match_type", 0L, "status", 1L, "time", 1L));
            FirebaseFirestore.getInstance().collection("users").document("me").collection("matches").document("m0").set(chat);
        }
        // Messages always go to chat0, three array entries per message; an array length not
        // divisible by three fails with an index error.
        for (int i = 0; i < messages.length; i += 3) {
            message("chat0", (String) messages[i], (Long) messages[i + 1], (String) messages[i + 2]);
        }
        idle();
        // The launcher's next intent starts MainActivity. Tab 2 is the history tab, and its
        // ChatsFragment is taken from the pager's fragment list.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        main.tabLayout.getChildAt(2).performClick();
        idle();
        ChatsFragment tab = (ChatsFragment) main.pagerAdapter.fragments.get(2);
        (withChat ? tab.rvMessages : tab.rvVideoMatches).getChildAt(1).performClick();
        // The intent started by the row click builds MessageActivity, and its controller is kept
        // in screen.
        screen = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        return screen.get();
    }

    /**
     * add stores the message under a generated id in chats/<chatId>/messages; cuid uses the same
     * dev- prefix as person().
     */
    private static void message(String chatId, String uid, long sent, String text) {
        FirebaseFirestore.getInstance().collection("chats").document(chatId).collection("messages").add(new HashMap<>(Map.of("uid", uid, "cuid", "dev-" + uid,
                "text", text, "type", 0L, "sent", sent)));
    }

    /**
     * Returns a mutable HashMap so callers can add fields with putAll, which a Map.of result would
     * reject.
     */
    private static Map<String, Object> person(String uid, String name) {
        return new HashMap<>(Map.of("uid", uid, "cuid", "dev-" + uid, "name", name, "gender", 1L));
    }

    /** Message rows as shown, the user's own ones marked "me: ". */
    private static List<String> messages(MessageActivity chat) {
        // Reads only the rows the RecyclerView currently has as children. A row counts as mine
        // when its llMine part is visible, and then its text comes from tvMessageMine.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.rvMessageList.getChildCount(); i++) {
            View row = chat.rvMessageList.getChildAt(i);
            boolean mine = row.findViewById(R.id.llMine).getVisibility() == View.VISIBLE;
            texts.add(mine ? "me: " + text(row, R.id.tvMessageMine) : text(row, R.id.tvMessageTarget));
        }
        return texts;
    }

    private static List<String> paths(String pattern) {
        // Copies Store.paths before filtering so the store's own collection is not changed.
        // matches tests the whole path, so "chats/[^/]+" picks chat documents but not their
        // messages.
        List<String> paths = new ArrayList<>(Store.paths());
        paths.removeIf(path -> !path.matches(pattern));
        return paths;
    }

    private static View dialog(Activity activity, String tag) {
        // Fails with a NullPointerException when no fragment has the tag; returns the fragment's
        // view, not a Dialog.
        return activity.getFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
