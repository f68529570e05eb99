/*
 * Groups UI flows and Firestore writes for the chat list: a menu that leads to a delete
 * confirmation or a report dialog, a chat removal that only flips the user's participant flag, a
 * match-document delete, and a wrapper that builds an ExoPlayer from the parts it is given. The
 * two write methods register only success listeners, so a failed write reaches neither listener.
 */
package b.v;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.raldera.stranger.R;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;
import com.raldera.stranger.fragment.ReportAndBlockDialogFragment;

import app.stranger.constants.CancelClickListener;
import app.stranger.constants.DeleteChatClickListener;
import app.stranger.constants.MatchDeletedListener;
import app.stranger.constants.ChatDeletedListener;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The app's own chat and match actions, and the player the login screen plays.
 */
public class S {

    /**
     * Offers to delete the chat or match (after a confirmation) or to report and block the other user.
     */
    public static void a(Activity activity, FragmentManager fragmentManager, String uid, Chat chat,
                         ChatsFragment.ChatsListener listener) {
        // The order here fixes the indices the click handler tests: 0 is delete, and any other
        // index is report.
        String[] actions = {activity.getString(R.string.deleteChat), activity.getString(R.string.reportAndBlock)};
        new AlertDialog.Builder(activity)
                .setItems(actions, (dialog, which) -> {
                    if (which == 0) {
                        // Deletion needs a second confirmation; the actual work is left to
                        // DeleteChatClickListener, which gets the chat, uid and listener.
                        new AlertDialog.Builder(activity)
                                .setMessage(R.string.deleteChatQuestion)
                                .setPositiveButton(R.string.deleteChat, new DeleteChatClickListener(chat, uid, listener))
                                .setNegativeButton(R.string.cancel, new CancelClickListener())
                                .show();
                    } else {
                        b(activity, fragmentManager, uid, chat, listener);
                    }
                })
                .show();
    }

    /**
     * Opens the report dialog for the participant of the chat who is not uid.
     */
    public static void b(Activity activity, FragmentManager fragmentManager, String uid, Chat chat,
                         ChatsFragment.ChatsListener listener) {
        // Stays null when every participant has uid as its id or the list is empty; the fragment
        // then gets a null reported id.
        String reportedUserId = null;
        for (User user : chat.getParticipantDetails()) {
            if (!uid.equals(user.getUid())) {
                reportedUserId = user.getUid();
                // The first other participant is taken, so if there are several, only that one is
                // reported.
                break;
            }
        }
        ReportAndBlockDialogFragment fragment = new ReportAndBlockDialogFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("reported_user_id", reportedUserId);
        args.putSerializable("chat", chat);
        fragment.setArguments(args);
        // The listener is set on the instance, not in the arguments Bundle.
        fragment.chatsListener = listener;
        fragment.show(fragmentManager, "REPORT_BLOCK_FRAGMENT");
    }

    /**
     * Takes the chat off uid's list; the listener hears onFailed with the chat id.
     */
    public static void a(String uid, String chatId, ChatsFragment.ChatsListener listener) {
        // The chat document stays; only the map entry participants.<uid> is set to false, through
        // a field-path update.
        FirebaseFirestore.getInstance().collection("chats").document(chatId).update("participants." + uid, false)
                .addOnSuccessListener(new ChatDeletedListener(listener, chatId));
    }

    /**
     * Makes the login screen's looping video player.
     */
    public static SimpleExoPlayer a(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                              DefaultLoadControl loadControl) {
        // Returns the new player without preparing it or setting a media source.
        return ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl);
    }

    /**
     * Deletes uid's match document; the listener hears onComplete.
     */
    public static void b(String uid, String matchId, ChatsFragment.ChatsListener listener) {
        // Deletes users/<uid>/matches/<matchId> and leaves the chat document alone.
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("matches").document(matchId).delete()
                .addOnSuccessListener(new MatchDeletedListener(listener));
    }
}
