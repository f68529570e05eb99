/*
 * A ChatListScrollListener on the given layout manager that only adds a reference to the chats
 * fragment; it overrides nothing, so all scroll handling comes from the parent class.
 */
package app.fragmentcallbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.stranger.fragment.ChatsFragment;

import app.pagination.ChatListScrollListener;

public class ChatsScrollListener extends ChatListScrollListener {
    public final ChatsFragment fragment;

    public ChatsScrollListener(ChatsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
