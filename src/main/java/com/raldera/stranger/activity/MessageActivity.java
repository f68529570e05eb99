/*
 * Shows one chat's messages and sends new ones. onCreate reads the Chat and the coin count from
 * the launching Intent, wires the list to an adapter and two scroll listeners, fills the header
 * from the other participant, then starts a Firestore snapshot listener on the chat's messages.
 * Sending goes through the "sendMessage" callable function, and its success and failure listeners
 * both receive this activity. onResume and onPause write the user's "online" field as 2 and 1, and
 * leaving with coinsEarned set returns RESULT_OK with an "earned_coins" extra.
 */
package com.raldera.stranger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.S;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.adapter.MessagesAdapter;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;
import com.raldera.stranger.fragment.PurchaseCoinDialogFragment;
import com.raldera.stranger.fragment.UserProfileDetailDialogFragment;
import com.bumptech.glide.Glide;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import app.stranger.constants.AppUtils;
import app.stranger.constants.DefaultValues;
import app.stranger.ui.callbacks.ChatMessagesListener;
import app.stranger.ui.callbacks.ChatScrollListener;
import app.stranger.ui.callbacks.MoreActionsListener;
import app.stranger.ui.callbacks.PaginationScrollListener;
import app.stranger.ui.callbacks.SendMessageFailureListener;
import app.stranger.ui.callbacks.SendMessageSuccessListener;
import app.stranger.ui.callbacks.SessionActivity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;
import d.f.f.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends SessionActivity {

    /**
     * Created with this activity when the activity is constructed, and handed on by
     * onShowMoreActionsClick.
     */
    public ChatsFragment.ChatsListener moreActionsListener = new MoreActionsListener(this);
    public Chat chat;
    /**
     * Taken from the "coins" extra, or 0 when it is absent, and forwarded unchanged to the
     * purchase dialog.
     */
    public long coins;
    /**
     * listening becomes true in listenForMessages. loadingMore and scrolledAwayFromNewest start
     * false, and this class never resets any of the three.
     */
    public boolean listening, loadingMore = false, scrolledAwayFromNewest = false;
    public RecyclerView rvMessageList;
    public EditText etMessage;
    public ImageView ivProfilePicture;
    public TextView tvUsername;
    public ProgressBar pbSendMessage;
    public ImageButton btnSend;
    public MessagesAdapter adapter;
    /**
     * Both start false and are never assigned in this class. Being public, they can be changed by
     * any object that holds this activity.
     */
    public boolean chatLoaded, sending;
    public ChatMessagesListener messagesListener;
    /**
     * Handle for the current snapshot listener. It is kept so that a later listenForMessages call
     * and onDestroy can detach it.
     */
    public ListenerRegistration messagesRegistration;

    /**
     * Sets the flag that makes onBackPressed return an "earned_coins" result instead of doing a
     * plain back. Nothing here clears it again.
     */
    public void markCoinsEarned() {
        coinsEarned = true;
    }

    public boolean coinsEarned = false;

    // A reported chat is closed.
    @Override
    public void onReportCompleted() {
        super.onReportCompleted();
        finish();
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * With coinsEarned true, the activity sets RESULT_OK with "earned_coins"=true and finishes
     * itself, skipping default back handling. Otherwise the default runs and no result is set.
     */
    @Override
    public void onBackPressed() {
        if (coinsEarned) {
            Intent intent = new Intent();
            intent.putExtra("earned_coins", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is marked 2 each time the screen comes to the front, and onPause writes 1 when
        // it leaves, so the value follows visibility rather than creation.
        setOnlineStatus(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        setOnlineStatus(1);
    }

    /**
     * Messages are requested under chats/<chat_id>/messages, ordered by "sent" ascending so the
     * oldest come first. chat must be set before this runs. A listener from an earlier call is
     * removed, and the last one goes when the screen is destroyed.
     */
    public final void listenForMessages() {
        listening = true;
        Query messagesQuery = FirebaseFirestore.getInstance().collection("chats")
                .document(chat.getChat_id()).collection("messages")
                .orderBy("sent", Query.Direction.ASCENDING);
        // Removing the old registration first keeps at most one listener per activity. Without it,
        // a second call would leave two listeners attached to the same query.
        if (messagesRegistration != null) {
            messagesRegistration.remove();
        }
        // The new ChatMessagesListener is stored in messagesListener as well as being registered,
        // so both fields refer to the latest call.
        messagesRegistration = messagesQuery.addSnapshotListener(messagesListener = new ChatMessagesListener(this));
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops further snapshots from being delivered to this
        // activity.
        messagesRegistration.remove();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);
        ButterKnife.bind(this);
        // The "chat" extra is required. It is dereferenced without a null check in the participant
        // loop below and in listenForMessages.
        chat = (Chat) getIntent().getSerializableExtra("chat");
        coins = getIntent().getLongExtra("coins", 0L);
        adapter = new MessagesAdapter(this);
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it can
        // skip relayout of the list itself.
        rvMessageList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMessageList.setLayoutManager(layoutManager);
        rvMessageList.setAdapter(adapter);
        rvMessageList.addOnScrollListener(new PaginationScrollListener(this, this, 1));
        rvMessageList.addOnScrollListener(new ChatScrollListener(this, layoutManager));
        String androidId = AppUtils.getAndroidId(this);
        User otherUser = null;
        // The other participant is the first entry whose cuid is not this device's Android ID.
        // With participants A (this device) and B, the loop picks B. If every entry matches,
        // otherUser stays null and the header keeps its layout defaults.
        for (User user : chat.getParticipantDetails()) {
            if (!androidId.equals(user.getCuid())) {
                otherUser = user;
                break;
            }
        }
        if (otherUser != null) {
            if (otherUser.getPurl() != null) {
                Glide.with(this).load(otherUser.getPurl()).into(ivProfilePicture);
            }
            else {
                // Without a picture URL, gender 0 shows the male drawable. Any other value,
                // including a null gender, shows the female one.
                Glide.with(this).load((otherUser.getGender() != null && otherUser.getGender() == 0L) ? R.drawable.male : R.drawable.female).into(ivProfilePicture);
            }
            tvUsername.setText(otherUser.getName());
        }
        // Called only after chat has been read, because the query is built from chat.getChat_id().
        listenForMessages();
    }

    /**
     * Changes only the "online" field of users/<userInternalId>. update() works on existing
     * documents, and the returned task is not observed here.
     */
    public final void setOnlineStatus(int online) {
        Map<String,Object> dataUpdate = new HashMap<>();
        dataUpdate.put("online", online);
        DocumentReference userReference = FirebaseFirestore.getInstance().collection("users").document(userInternalId);
        userReference.update(userReference.firestore.userDataReader.parseUpdateData(dataUpdate));
    }

    /**
     * Here the other participant is the first one whose uid differs from userInternalId. If none
     * differs, or the chat has no participant list, no dialog appears.
     */
    public void onProfilePictureClick() {
        UserProfileDetailDialogFragment profileDetailFragment = new UserProfileDetailDialogFragment();
        if (chat != null && chat.getParticipantDetails() != null) {
            User otherUser = null;
            for (User user : chat.getParticipantDetails()) {
                if (!(userInternalId.equals(user.getUid()))) {
                    otherUser = user;
                    break;
                }
            }
            if (otherUser != null) {
                Bundle args = new Bundle();
                args.putSerializable("current_user", otherUser);
                profileDetailFragment.setArguments(args);
                profileDetailFragment.show(this.getSupportFragmentManager(), "PROFILE_DETAIL_FRAGMENT");
            }
        }
    }

    public void onShowMoreActionsClick() {
        S.a(this, getSupportFragmentManager(),
                userInternalId, chat, moreActionsListener);
    }

    public void onSendMessage() {
        // The spinner replaces the send button before the request goes out. This method never
        // restores them.
        pbSendMessage.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.INVISIBLE);
        Map<String, Object> data = new HashMap<>();
        // A chat without an id sends no "chat_id" key at all, rather than a null one.
        if (chat.getChat_id() != null) {
            data.put("chat_id", chat.getChat_id());
        }
        data.put("uid", userInternalId);
        data.put("cuid", deviceId);
        // The text is sent exactly as typed, with no trimming, and may be an empty string.
        data.put("text", etMessage.getText().toString());
        data.put("type", DefaultValues.TEXT_MESSAGE_TYPE);
        // Gson with its default settings
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Both source lists are empty, so size is 0 and capacity is 0 + 0 + 3 = 3. allFactories
        // ends up empty after the reversals, and the reversing only matters if entries are added
        // to those lists.
        int capacity = hierarchyFactories.size() + size + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        o gson = new o(excluder, namingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longPolicy, allFactories);
        // If the participant JSON fails to parse, array stays null and "p_details" is sent as
        // null.
        JSONArray array = null;
        try {
            String listStr = gson.toJson(chat.getParticipantDetails());
            array = new JSONArray(listStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("p_details", array);
        JSONObject participantsJson = new JSONObject();
        try {
            // Maps each participant's uid to true, so a participant listed twice becomes a single
            // key. A null uid makes put throw, and then "participants" is never added, because
            // that put sits inside the same try.
            for (User user : chat.getParticipantDetails()) {
                participantsJson.put(user.getUid(), true);
            }
            data.put("participants", participantsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpsCallableReference callable = FirebaseFunctions.getInstance().getHttpsCallable("sendMessage");
        // Calls the function by name with the assembled data map and the callable's options. Both
        // outcome listeners receive this activity.
        callable.functionsClient.call(callable.name, data, callable.options).addOnSuccessListener(new SendMessageSuccessListener(this))
                .addOnFailureListener(new SendMessageFailureListener(this));
    }

    public final void showBuyCoinDialog() {
        // Passes MATCH_TYPE_PRIVATE_MESSAGE's int value as "match_type" (widened to long) and the
        // coin count read in onCreate.
        PurchaseCoinDialogFragment fragment = new PurchaseCoinDialogFragment();
        Bundle args = new Bundle();
        args.putLong("match_type", DefaultValues.MATCH_TYPE_PRIVATE_MESSAGE.intValue());
        args.putLong("coins", coins);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "BUY_COIN_DIALOG_FRAGMENT");
    }
}
