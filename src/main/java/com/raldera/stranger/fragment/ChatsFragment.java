/*
 * Shows two lists fed from Firestore: a horizontal list of video matches and a vertical list of
 * text chats. onCreateView gives each RecyclerView a layout manager, adapter, decoration and
 * scroll listener, then starts loadChats and fetchMatches. The query results go to callback
 * objects that are handed the fragment. The public static helpers expose its fields and methods by
 * taking the fragment as an explicit argument. Match paging shares paginationCursor,
 * lastPageReached and matchesLoading, and the refresh spinner waits on chatsLoaded and
 * matchesLoaded. openChat records the tapped position so onActivityResult can remove a chat or
 * match deleted inside MessageActivity.
 */
package com.raldera.stranger.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.MessageActivity;
import com.raldera.stranger.adapter.ChatsAdapter;
import com.raldera.stranger.adapter.VideoMatchesAdapter;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.Match;
import com.raldera.stranger.entity.User;

import app.fragmentcallbacks.AbstractMatchPage;
import app.fragmentcallbacks.BannerAdListener;
import app.fragmentcallbacks.ChatsEndlessScrollListener;
import app.fragmentcallbacks.ChatsDividerDecoration;
import app.fragmentcallbacks.ChatsLoadFailureListener;
import app.fragmentcallbacks.ChatsLoadSuccessListener;
import app.fragmentcallbacks.ChatsPageSuccessListener;
import app.fragmentcallbacks.ChatsRefreshFailureListener;
import app.fragmentcallbacks.ChatsRefreshListener;
import app.fragmentcallbacks.ChatsScrollListener;
import app.fragmentcallbacks.MatchesItemDecoration;
import app.stranger.constants.AppUtils;
import app.stranger.constants.DefaultValues;

import app.stranger.core.items.CoinHeaderItem;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Map;

public class ChatsFragment extends AbstractMatchPage {
  /**
   * Held weakly so the fragment does not keep the host activity reachable; get() returns null once
   * the activity has been collected.
   */
  public WeakReference<MainActivity> activityRef;

  public RecyclerView rvVideoMatches;

  public RecyclerView rvMessages;

  public SwipeRefreshLayout refreshLayout;

  public VideoMatchesAdapter videoMatchesAdapter;
  public ChatsAdapter chatsAdapter;

  /**
   * stopRefreshingIfDone needs both flags to be true before it ends the refresh; it then clears
   * both so the next refresh starts fresh.
   */
  public boolean matchesLoaded;
  public boolean chatsLoaded;

  /**
   * Document after which the next match page starts; while null, fetchMatches begins from the
   * newest match.
   */
  public DocumentSnapshot paginationCursor = null;

  public boolean lastPageReached = false;
  public boolean matchesLoading = false;

  /**
   * Positions saved by openChat for the last opened match and chat; -1 means none was recorded.
   */
  public int matchPosition = -1;
  public int chatPosition = -1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_chats, container, false);
    // The cast requires the host to be a MainActivity; the activity is read from this reference
    // for every later call.
    activityRef = new WeakReference<>((MainActivity) getActivity());
    ButterKnife.bind(this, view);

    // Video chat layout
    LinearLayoutManager videoLayoutManager = new LinearLayoutManager(activityRef.get(),
        LinearLayoutManager.HORIZONTAL, false);
    rvVideoMatches.setLayoutManager(videoLayoutManager);
    videoMatchesAdapter = new VideoMatchesAdapter(this);
    rvVideoMatches.setAdapter(videoMatchesAdapter);
    rvVideoMatches.addItemDecoration(new ChatsDividerDecoration(this,activityRef.get(), LinearLayout.HORIZONTAL));
    rvVideoMatches.addOnScrollListener(new ChatsScrollListener(this,videoLayoutManager));

    // Text chat layout
    LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
    rvMessages.setLayoutManager(layoutManager);
    chatsAdapter = new ChatsAdapter(this);
    rvMessages.setAdapter(chatsAdapter);
    rvMessages.addItemDecoration(new MatchesItemDecoration(this,activityRef.get(), LinearLayout.VERTICAL));
    rvMessages.addOnScrollListener(new ChatsEndlessScrollListener(this,layoutManager));

    // The chat and match queries are started one after the other without waiting, so their results
    // can arrive in either order.
    loadChats();
    fetchMatches();

    refreshLayout.setOnRefreshListener(new ChatsRefreshListener(this));

    return view;
  }

  /**
   * Puts a CoinHeaderItem at position 0 only when rewards remain and the list has at most 20
   * items. With a count of 3 and 12 items, a header showing 3 is inserted. With a count of 0
   * nothing is added. The adapter is not notified here.
   */
  public static void prependCoinsItem(ChatsFragment fragment) {
    final MainActivity activity = fragment.activityRef.get();
    long count = AppUtils.getDailyRewardCount(activity);
    if (count <= 0 || fragment.videoMatchesAdapter.items.size() > 20) {
      return;
    }
    CoinHeaderItem headerItem = new CoinHeaderItem();
    headerItem.setRewardedAdsLeft(count);
    fragment.videoMatchesAdapter.items.add(0, headerItem);
  }

  /**
   * The first list to finish finds only one flag set and does nothing; the second finds both,
   * clears them and stops the spinner.
   */
  public static void stopRefreshingIfDone(ChatsFragment fragment) {
    if (fragment.chatsLoaded && fragment.matchesLoaded) {
      fragment.chatsLoaded = false;
      fragment.matchesLoaded = false;

      if (fragment.refreshLayout.isRefreshing()) {
        fragment.refreshLayout.setRefreshing(false);
      }
    }
  }

  /**
   * Inserts an AdView at every fifth position without loading it or notifying the adapter. With 8
   * items, ads go in at 0 (count 9), then 5 (count 10), then 10, since 10 <= 10 appends one at the
   * end.
   */
  public static void addBannerAds(ChatsFragment fragment) {
    // The item count grows with every inserted ad, so it is read again on each pass.
    for (int i = 0; i <= fragment.chatsAdapter.getItemCount(); i += 5) {
      AdView adView = new AdView(fragment.activityRef.get());
      adView.setAdSize(AdSize.BANNER);
      adView.setAdUnitId("YOUR_AD_UNIT_ID");
      fragment.chatsAdapter.items.add(i, adView);
    }
  }

  /**
   * Goes through loadAdAt, so it throws ClassCastException if item 0 is not an AdView.
   */
  public static void loadFirstAd(ChatsFragment fragment) {
    fragment.loadAdAt(0);
  }

  public static User parseUser(ChatsFragment fragment, Map map) {
    return fragment.parseUser(map);
  }

  /**
   * These setters return the value they store, so a caller can assign and use it in one
   * expression.
   */
  public static DocumentSnapshot setPaginationCursor(ChatsFragment fragment, DocumentSnapshot cursor) {
    fragment.paginationCursor = cursor;
    return cursor;
  }

  public static void loadAdAtPosition(ChatsFragment fragment, int index) {
    fragment.loadAdAt(index);
  }

  public static boolean isLastPage(ChatsFragment fragment) {
    return fragment.lastPageReached;
  }

  public static boolean setLastPageReached(ChatsFragment fragment, boolean reached) {
    fragment.lastPageReached = reached;
    return reached;
  }

  public static boolean setMatchesLoading(ChatsFragment fragment, boolean loading) {
    fragment.matchesLoading = loading;
    return loading;
  }

  public static boolean isLoading(ChatsFragment fragment) {
    return fragment.matchesLoading;
  }

  public static ChatsAdapter getChatsAdapter(ChatsFragment fragment) {
    return fragment.chatsAdapter;
  }

  public static VideoMatchesAdapter getVideoMatchesAdapter(ChatsFragment fragment) {
    return fragment.videoMatchesAdapter;
  }

  /**
   * Fetches the page after paginationCursor, or the first page while the cursor is still null.
   */
  public static void loadNextPage(ChatsFragment fragment) {
    fragment.fetchMatches();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Same request code that openChat starts MessageActivity with.
    if (requestCode == 34536) {

      //skip updating online status
      activityRef.get().skipNextOnlineUpdate();

      // Coins earned inside the chat screen are picked up by reloading the user profile.
      if (data != null && data.getBooleanExtra("earned_coins", false)) {
        activityRef.get().fetchUserProfile();
      }

      // delete the chat if the user has deleted from message activity
      if (data != null && data.getBooleanExtra("chat_deleted", false)) {
        // With a recorded position the chat is removed in place. Otherwise it is looked up by the
        // returned chat_id, and the whole list is redrawn.
        if (chatPosition!= -1){
          chatsAdapter.items.remove(chatPosition);
          chatsAdapter.notifyItemRemoved(chatPosition);
        }else {
          if(data.getStringExtra("chat_id") != null){
            int chatIndex=-1;
            String chatId=data.getStringExtra("chat_id");
            // Linear search for the first Chat item whose id matches; ads and other item types are
            // skipped.
            for (int index = 0; index < chatsAdapter.getItemCount(); index++) {
              Object item = chatsAdapter.items.get(index);
              if (item instanceof Chat && chatId.equals(((Chat) item).getChat_id())) {
                chatIndex = index;
                break;
              }
            }
            if(chatIndex!=-1){
              chatsAdapter.items.remove(chatIndex);
              chatsAdapter.mObservable.notifyChanged();
            }
          }
        }
      }

      if (data != null && data.getBooleanExtra("match_deleted", false)) {
        // Matches are removed only by recorded position; there is no id lookup for them.
        if (matchPosition != -1) {
          videoMatchesAdapter.items.remove(matchPosition);
          videoMatchesAdapter.notifyItemRemoved(matchPosition);
        }
      }
    }

    // For this request code, the earned_coins extra holds the reward amount, and -1 (extra absent)
    // means no reward.
    if (requestCode == 26732 && data != null) {
      int reward = data.getIntExtra("earned_coins", -1);

      if (reward != -1) {
        // Decrease the remaining reward count shown in the header item
        CoinHeaderItem headerItem = (CoinHeaderItem) videoMatchesAdapter.items.get(0);

        headerItem.rewardedAdsLeft--;

        // When the last reward is used the header is dropped and the list redrawn; otherwise only
        // position 0 is redrawn with the new count.
        if (headerItem.rewardedAdsLeft <= 0) {
          videoMatchesAdapter.items.remove(0);
          videoMatchesAdapter.mObservable.notifyChanged();
        } else {
          videoMatchesAdapter.mObservable.notifyItemRangeChanged(0, 1);
        }

        // Add the reward to the user's coins
        Long newCoins = activityRef.get().getCurrentUser().getCoins();
        // Missing coins count as zero: null plus a 10 reward gives 10, and 50 plus 10 gives 60.
        newCoins = (newCoins == null ? reward : (newCoins + reward));
        activityRef.get().updateCoins(newCoins);

        // Stores the remaining count so prependCoinsItem shows the right number, or no header,
        // next time.
        AppUtils.setDailyRewardCount(activityRef.get(), headerItem.rewardedAdsLeft);
      }
    }
  }

  /**
   * An index past the end is ignored, and a non-AdView item throws. Otherwise a BannerAdListener
   * that knows the index is attached, and a default request is loaded.
   */
  public final void loadAdAt(int index) {
    if (index >= chatsAdapter.getItemCount()) {
      return;
    }

    Object item = chatsAdapter.items.get(index);
    if (item instanceof AdView) {
      AdView adView = (AdView) item;
      adView.setAdListener(new BannerAdListener(this,index));
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    } else {
      throw new ClassCastException("Expected item at index " + index + " to be a banner ad" + " ad.");
    }
  }

  @Override
  public Activity getHostActivity() {
    return activityRef.get();
  }

  /**
   * Loads, in one unpaged query, every chat whose participants map has the current user's uid set
   * to true.
   */
  public void loadChats() {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    db.collection("chats")
        .whereEqualTo("participants." + getCurrentUser().getUid(), true)
        .get()
        .addOnSuccessListener(new ChatsLoadSuccessListener(this))
        .addOnFailureListener(new ChatsLoadFailureListener(this));
  }

  public final User getCurrentUser() {
    return activityRef.get().getCurrentUser();
  }

  /**
   * Marks matches as loading before the query starts. Pages hold up to 20 video matches with
   * matched status, newest first, and continue after paginationCursor when it is set.
   */
  public final void fetchMatches() {
    matchesLoading = true;
    FirebaseFirestore database = FirebaseFirestore.getInstance();
    Query matchesQuery = database.collection("users")
        .document(getCurrentUser().getUid())
        .collection("matches")
        .whereEqualTo("match_type", DefaultValues.MATCH_TYPE_VIDEO)
        .whereEqualTo("status", DefaultValues.MATCH_STATUS_MATCHED)
        .orderBy("time", Query.Direction.DESCENDING);

    if (paginationCursor != null) {
      matchesQuery = matchesQuery.startAfter(paginationCursor);
    }

    matchesQuery.limit(20L)
        .get()
        .addOnSuccessListener(new ChatsPageSuccessListener(this))
        .addOnFailureListener(new ChatsRefreshFailureListener(this));
  }

  /**
   * Each value is cast directly, so a field stored with a different type throws
   * ClassCastException, while absent keys become null. Numbers such as age and gender must arrive
   * as Long.
   */
  public final User parseUser(Map<String, Object> dataMap) {
    User user = new User((String) dataMap.get("uid"), (String) dataMap.get("cuid"),
        (String) dataMap.get("name"), (String) dataMap.get("bio"), (Long) dataMap.get(
        "age"), (String) dataMap.get("purl"), (String) dataMap.get("edu"),
        (String) dataMap.get("job"), (String) dataMap.get("company"));
    user.setGender((Long) dataMap.get("gender"));
    return user;
  }

  /**
   *  Opens the message activity for the given chat or match and remembers its list position.
   *
   * @param view clicked view
   */
  public void openChat(View view, Serializable data, int position) {
    final Activity activity = activityRef.get();
    Intent intent = new Intent(activity, MessageActivity.class);
    intent.putExtra("chat", data);
    intent.putExtra("coins", getCurrentUser().getCoins());

    // save the data position
    if (data instanceof Match) {
      matchPosition = position;
    } else {
      chatPosition = position;
    }

    //to prevent updating online status when opening the chat
    activityRef.get().skipNextOnlineUpdate();
    // onActivityResult handles this code when the message screen closes.
    startActivityForResult(intent, 34536);
  }

  /**
   * Load-state callbacks; onReported has an empty default, so implementers need only the other
   * three.
   */
  public interface ChatsListener {
    void onStateChanged(boolean initialLoad, boolean notEmpty);

    void onComplete();

    void onFailed(String errorMessage);

    // Told before the reported chat and match are deleted; the lists follow the deletions.
    default void onReported(boolean isMatch, boolean chatCreated) {
    }
  }
}
