/*
 * On click, passes the uid, an id and the listener to S.b when the chat is a Match, using its
 * match id. Otherwise it passes them to S.a with the chat id.
 */
package app.stranger.constants;

import android.content.DialogInterface;

import b.v.S;

import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.Match;
import com.raldera.stranger.fragment.ChatsFragment;

/**
 * The pressed button index is ignored, so any button runs the delete.
 */
public final class DeleteChatClickListener implements DialogInterface.OnClickListener {
  /**
   * Set once by the constructor and read on each click.
   */
  public final Chat chat;
  public final String uid;
  public final ChatsFragment.ChatsListener listener;

  public DeleteChatClickListener(Chat chat, String uid, ChatsFragment.ChatsListener listener) {
    this.chat = chat;
    this.uid = uid;
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (chat instanceof Match) {
      S.b(uid, ((Match) chat).getMatch_id(), listener);
    } else {
      S.a(uid, chat.getChat_id(), listener);
    }
  }
}
