/*
 * Connects views of the inflated chats layout to ChatsFragment fields. The constructor looks each
 * view up by id and checks its type, and unbind clears the three fields again. The two empty-state
 * text views are required to exist but are stored nowhere.
 */
package com.raldera.stranger.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class ChatsFragment_ViewBinding implements Unbinder {
  public ChatsFragment target;

  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.rvVideoMatches = Utils.findRequiredViewAsType(source, R.id.rvVideoMatches, "field 'rvVideoMatches'", RecyclerView.class);
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'rvMessages'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SwipeRefreshLayout.class);
    // These views are looked up but not kept in the fragment.
    TextView tvNoMatches = Utils.findRequiredViewAsType(source, R.id.tvNoMatches, "field 'tvNoMatches'", TextView.class);
    TextView tvNoMessages = Utils.findRequiredViewAsType(source, R.id.tvNoMessages, "field 'tvNoMessages'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatsFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoMatches = null;
    target.rvMessages = null;
    target.refreshLayout = null;
  }
}
