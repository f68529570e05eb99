/*
 * Feeds a RecyclerView with a mixed list of Match rows and CoinHeaderItem rows held in items.
 * getItemViewType maps headers to 1 and everything else to 0, onCreateViewHolder inflates the
 * matching row, and onBindViewHolder casts the holder and item by the same test. The ChatsFragment
 * is held weakly and supplies the host activity, chat reloads and chat opening. As a
 * ChatsListener, onComplete removes the entry at the stored position and onFailed reloads the
 * chats.
 */
package com.raldera.stranger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.Match;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;
import com.bumptech.glide.Glide;

import app.ui.adapters.MatchClickListener;
import app.ui.adapters.MatchItemCallback;
import app.ui.adapters.WatchAdClickListener;
import app.stranger.constants.AppPreferences;
import app.stranger.constants.AppUtils;
import app.stranger.core.items.CoinHeaderItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatsFragment.ChatsListener {

    /**
     * Empty marker type; the row's listener is cast to MatchItemCallback when clicked.
     */
    public interface ClickListener {
    }

   /**
    * Each entry is a Match or a CoinHeaderItem; any non-header entry is cast to Match when bound.
    */
   public List<Object> items = new ArrayList<>();
    /**
     * Every use calls get() without a null check, so the fragment must still be alive whenever
     * these methods run.
     */
    public WeakReference<ChatsFragment> fragmentRef;
    /**
     * Value stored under USER_INTERNAL_ID in preferences, or null when that key is unset.
     */
    public String userId;



    /**
     * The fragment must already be attached, since getActivity() supplies the context for
     * AppPreferences.
     */
    public VideoMatchesAdapter(ChatsFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        AppPreferences preferences = AppPreferences.getInstance(fragmentRef.get().getActivity());
        userId = preferences.preferences.getString("USER_INTERNAL_ID", null);
    }

    @Override
    public void onComplete() {
        items.remove(position);
        notifyItemRemoved(position);

    }

    // Index of the item removed in onComplete.
    public int position;

    @Override
    public void onFailed(String error) {
        if(error != null){
            fragmentRef.get().loadChats();
        }
    }

    @Override
    public void onStateChanged(boolean isProcessing, boolean showHeader) {

    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView ivProfilePicture;

        public ImageButton btnReportUser;
        public TextView tvUsername, tvAge;
        public ClickListener listener;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Needs listener to be the MatchItemCallback set in onBindViewHolder; the tapped view, its
         * match and its bind-time index go to the fragment's openChat.
         */
        @Override
        public void onClick(View v) {
            ((MatchItemCallback) listener).adapter.fragmentRef
                    .get().openChat(v, ((MatchItemCallback) listener).match, ((MatchItemCallback) listener).position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof CoinHeaderItem) {
            return 1;
        }
        return 0;
    }

    /**
     * The index given to MatchItemCallback and MatchClickListener is the position at bind time; it
     * is refreshed only when the row is bound again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        boolean isHeader = getItem(position) instanceof CoinHeaderItem;
        if (!isHeader) {
            {
                Match match = (Match) items.get(position);
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // A new callback per bind carries this bind's match and index, replacing whatever
                // an earlier bind of the recycled holder set.
                myViewHolder.listener = new MatchItemCallback(VideoMatchesAdapter.this, match, position);
                myViewHolder.itemView.setOnClickListener(myViewHolder);
                // Picks the first participant whose cuid differs from this device's Android id. If
                // every participant matches or the list is empty, name, age and picture are cleared,
                // so a recycled row shows nothing of its earlier match.
                String androidId = AppUtils.getAndroidId(fragmentRef.get().getHostActivity());
                // First participant that is not the current device's user.
                User userProfile = null;
                for (User user : match.getParticipantDetails()) {
                    if (!androidId.equals(user.getCuid())) {
                        userProfile = user;
                        break;
                    }
                }
                if (userProfile != null) {
                    if (userProfile.getPurl() != null) {
                        Glide.with(fragmentRef.get()).load(userProfile.getPurl()).into(myViewHolder.ivProfilePicture);
                    } else {
                        // Gender 0 picks the male drawable; any other value, or a null gender,
                        // picks the female one.
                        Glide.with(fragmentRef.get()).load(
                                userProfile.getGender() != null && userProfile.getGender() == 0L ? R.drawable.male : R.drawable.female)


                                .into(myViewHolder.ivProfilePicture);
                    }
                    myViewHolder.tvUsername.setText(userProfile.getName());
                    if (userProfile.getAge() != null) {
                        // Shown as a suffix to the name, e.g. age 24 gives ", 24"; a null age
                        // clears tvAge.
                        myViewHolder.tvAge.setText(", " + userProfile.getAge());
                    } else {
                        myViewHolder.tvAge.setText("");
                    }
                } else {
                    myViewHolder.ivProfilePicture.setImageDrawable(null);
                    myViewHolder.tvUsername.setText("");
                    myViewHolder.tvAge.setText("");
                }

                // The report button gets its own listener carrying the same index and match as the
                // row.
                myViewHolder.btnReportUser.setOnClickListener(new MatchClickListener(VideoMatchesAdapter.this, position, match));

            }
        } else if (isHeader) {
            // The cast holds because onCreateViewHolder creates a RewardedAdViewHolder for view
            // type 1.
            RewardedAdViewHolder rewardedAdViewHolder = (RewardedAdViewHolder) holder;

            // Tapping the coins layout is handled by WatchAdClickListener, which receives this
            // adapter.
            rewardedAdViewHolder.llRewardedCoins.setOnClickListener(new WatchAdClickListener(VideoMatchesAdapter.this));

            CoinHeaderItem coinHeaderItem = (CoinHeaderItem) items.get(position);
            // The remaining ad count is formatted into the leftRewardedAd string resource.
            rewardedAdViewHolder.tvRemainingWatchVideo.setText(fragmentRef.get()
                    .getHostActivity().getString(R.string.leftRewardedAd, coinHeaderItem.rewardedAdsLeft));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        // Any non-zero type gives the rewarded-ad row, inflated with the parent's context; type 0
        // gives the match row, inflated with the fragment's host activity.
        if (viewType != 0) {
            inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.row_rewarded_ad, parent, false);
            return new RewardedAdViewHolder(view);
        } else {
            inflater = LayoutInflater.from(fragmentRef.get().getHostActivity());
            View view = inflater.inflate(R.layout.row_video_matches, parent, false);
            return new MyViewHolder(view);
        }
    }

    /**
     * No bounds check; an index outside items throws as List.get does.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Holder for the CoinHeaderItem row; its two fields are filled by ButterKnife.bind.
     */
    class RewardedAdViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRemainingWatchVideo;

        public RelativeLayout llRewardedCoins;

        public RewardedAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
