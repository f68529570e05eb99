package app.stranger.constants;

import com.raldera.stranger.fragment.ChatsFragment;

public final class VoidSuccessListener implements d.f.b.b.k.f_2 {
  public final ChatsFragment.ChatsListener listener;

  public VoidSuccessListener(ChatsFragment.ChatsListener listener) {
    this.listener = listener;
  }

  @Override
  public void a(Object o) {
    listener.onComplete();
  }
}
