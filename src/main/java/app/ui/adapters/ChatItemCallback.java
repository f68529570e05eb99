/*
 * Holds the adapter, chat and list position for one chat row; it declares only these fields and
 * the constructor that sets them.
 */
package app.ui.adapters;

import com.raldera.stranger.adapter.ChatsAdapter;
import com.raldera.stranger.entity.Chat;

public class ChatItemCallback implements ChatsAdapter.ItemTag {
    public final Chat chat;
    public final int position;
    public final ChatsAdapter adapter;

    public ChatItemCallback(final ChatsAdapter adapter, final Chat chat, final int position) {
        this.adapter = adapter;
        this.chat = chat;
        this.position = position;
    }
}
