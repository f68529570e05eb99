/*
 * Feeds a chat list whose single items list mixes Chat rows with banner AdView rows.
 * getItemViewType returns 1 for an AdView and 0 for anything else, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder either shows the other participant's photo and name, or
 * moves the AdView into the row's container. Taps on a chat row reach ChatsFragment.openChat
 * through a ChatItemCallback stored as the holder's tag. The fragment is held through a weak
 * reference and has to be alive while rows are bound or tapped.
 */
package com.raldera.stranger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;

import app.ui.adapters.ChatItemCallback;
import app.stranger.constants.AppUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are in display order. Anything that is not an AdView is cast to Chat in
     * onBindViewHolder, so other types fail that cast.
     */
    public List<Object> items = new ArrayList<>();
    public WeakReference<ChatsFragment> fragmentRef;

    public ChatsAdapter(ChatsFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        // Banner ads sit at every fifth row until a chat row is removed, so the item itself decides
        return items.get(position) instanceof AdView ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Any non-zero type is treated as an ad row, which matches the 1 that getItemViewType
        // returns for an AdView.
        if (viewType != 0){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            return new AdViewHolder(v);
        }

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chats, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0){
            Chat chat = (Chat) items.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The tag is rebuilt on every bind, so a click on a recycled holder reports the chat
            // and position it shows now.
            myViewHolder.tag = new ChatItemCallback(this, chat, position);
            myViewHolder.itemView.setOnClickListener(myViewHolder);

            // The device id is matched against each participant's cuid to find the participant who
            // is not this device's user.
            final String androidId = AppUtils.getAndroidId(fragmentRef.get().getActivity());

            User user = null;
            for (User participant: chat.getParticipantDetails()) {
                // Make sure that I am not this user
                if (!androidId.equals(participant.getCuid())){
                    user = participant;
                    break;
                }
            }

            // If every participant matches this device, binding stops here and the holder keeps
            // its old image and name. Otherwise, when there is no photo URL, gender 0 loads the
            // male drawable and any other or null gender loads the female one.
            if (user == null) return;

            (user.getPurl() == null ? Glide.with(fragmentRef.get()).load((user.getGender() != null && user.getGender() == 0) ? R.drawable.male : R.drawable.female) : Glide.with(fragmentRef.get()).load(user.getPurl()))
                    .into(myViewHolder.ivProfilePicture);
            myViewHolder.tvUsername.setText(user.getName());


        } else {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            AdView adView = (AdView) items.get(position);
            ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
            // A recycled ad holder can still contain the AdView from an earlier bind, so its
            // container is emptied first.
            if (adCardView.getChildCount() > 0){
                adCardView.removeAllViews();
            }
            // A view can have only one parent, and addView throws for a view that already has one.
            // The AdView is therefore detached from whichever row showed it before.
            if (adView.getParent() != null){
                ((ViewGroup)adView.getParent()).removeView(adView);
            }

            adCardView.addView(adView);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AdViewHolder extends RecyclerView.ViewHolder{
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemTag {}

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView ivProfilePicture;
        public TextView tvUsername;
        public ItemTag tag;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            ChatItemCallback callback = (ChatItemCallback) tag;
            ChatsAdapter adapter = callback.adapter;
            // The position passed on is the one captured at bind time.
            adapter.fragmentRef.get().openChat(v, callback.chat, callback.position);
        }
    }

}
