package app.fragmentcallbacks;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.stranger.fragment.ChatsFragment;

/**
 * Keeps the parent's construction but overrides onDraw with an empty body, so nothing is drawn on the
 * canvas.
 */
public class MatchesItemDecoration extends DividerItemDecoration {
    public MatchesItemDecoration(ChatsFragment chatsFragment, Context appContext, int orientation) {
        super(appContext, orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn.
    }
}
