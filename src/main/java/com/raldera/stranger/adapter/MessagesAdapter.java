/*
 * Shows a conversation using one row type that has two bubbles, one for the user's own messages
 * and one for the other user's. onBindViewHolder compares each message's uid with the stored
 * USER_INTERNAL_ID, writes the text into the matching bubble and shows only that bubble's
 * container. The activity is held through a weak reference and supplies the inflater and the
 * preferences.
 */
package com.raldera.stranger.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.Message;

import app.stranger.constants.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter{
    public List<Message> messages = new ArrayList<>();
    public WeakReference<Activity> activityRef;

    public MessagesAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activityRef.get()).inflate(R.layout.row_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder messageHolder = (MyViewHolder) holder;
        Message message = messages.get(position);
        // This needs USER_INTERNAL_ID to be stored, because equals is called on the stored value.
        boolean isMine = AppPreferences.getInstance(activityRef.get()).preferences.getString("USER_INTERNAL_ID", null).equals(message.getUid());
        (isMine ? messageHolder.tvMessageMine : messageHolder.tvMessageTarget).setText(message.getText());

        // Both visibilities are set on every bind, because a recycled holder may have shown the
        // other sender. Only the visible bubble gets new text; the hidden one keeps what it had.
        messageHolder.llMine.setVisibility(isMine ? View.VISIBLE : View.GONE);
        messageHolder.llTargetUser.setVisibility(!isMine ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout llTargetUser;
        public LinearLayout llMine;
        public TextView tvMessageTarget;
        public TextView tvMessageMine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
