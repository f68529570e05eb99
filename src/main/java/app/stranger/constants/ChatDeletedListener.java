package app.stranger.constants;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ChatsFragment;

public final class ChatDeletedListener implements OnSuccessListener {
  public final ChatsFragment.ChatsListener listener;
  public final String value;

  public ChatDeletedListener(ChatsFragment.ChatsListener listener, String value) {
    this.listener = listener;
    this.value = value;
  }

  @Override
  public void onSuccess(Object o) {
    // Every call to a() reports onFailed with the value given at construction. The argument is
    // ignored.
    listener.onFailed(value);
  }
}
