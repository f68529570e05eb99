package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.MatchFragment;
import com.raldera.stranger.fragment.MatchFragment_ViewBinding;

/**
 * Forwards taps to onCoinsClicked. The view binding argument is not kept.
 */
public class CoinsClickListener extends c.a.b_2 {
    public final MatchFragment fragment;

    public CoinsClickListener(MatchFragment_ViewBinding view_binding, MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onCoinsClicked();
    }
}
