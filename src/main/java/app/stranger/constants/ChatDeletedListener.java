package app.stranger.constants;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ChatsFragment;

public final class ChatDeletedListener implements OnSuccessListener {
  public final ChatsFragment.ChatsListener listener;
  public final String chatId;

  public ChatDeletedListener(ChatsFragment.ChatsListener listener, String chatId) {
    this.listener = listener;
    this.chatId = chatId;
  }

  @Override
  public void onSuccess(Object o) {
    // Every call reports onFailed with the chat id given at construction; the listeners take it as
    // the chat's removal. The argument is ignored.
    listener.onFailed(chatId);
  }
}
