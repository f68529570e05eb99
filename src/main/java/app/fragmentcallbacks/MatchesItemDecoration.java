package app.fragmentcallbacks;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.stranger.fragment.ChatsFragment;

/**
 * Keeps the parent's construction but overrides a with an empty body, so nothing is drawn on the
 * canvas.
 */
public class MatchesItemDecoration extends b.t.a.l {
    public MatchesItemDecoration(ChatsFragment chatsFragment, Context appContext, int orientation) {
        super(appContext, orientation);
    }

    @Override
    public void a(Canvas c, RecyclerView parent, RecyclerView.u state) {
        // Nothing is drawn.
    }
}
