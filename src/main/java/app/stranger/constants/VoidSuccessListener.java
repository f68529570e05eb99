package app.stranger.constants;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ChatsFragment;

public final class VoidSuccessListener implements OnSuccessListener {
  public final ChatsFragment.ChatsListener listener;

  public VoidSuccessListener(ChatsFragment.ChatsListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSuccess(Object o) {
    listener.onComplete();
  }
}
