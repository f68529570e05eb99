/*
 * Turns any successful task into ChatsListener.onComplete, which MoreActionsListener treats as a
 * deleted match; the task's result is ignored.
 */
package app.stranger.constants;

import com.google.android.gms.tasks.OnSuccessListener;
import com.raldera.stranger.fragment.ChatsFragment;

public final class MatchDeletedListener implements OnSuccessListener {
  public final ChatsFragment.ChatsListener listener;

  public MatchDeletedListener(ChatsFragment.ChatsListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSuccess(Object o) {
    listener.onComplete();
  }
}
