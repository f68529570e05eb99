/*
 * Butter Knife binding for the rewarded-ad header row: the constructor assigns the remaining-count
 * text view and the tappable RelativeLayout from the inflated view, and unbind nulls both fields.
 */
package com.raldera.stranger.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class VideoMatchesAdapter$RewardedAdViewHolder_ViewBinding implements Unbinder {
  public VideoMatchesAdapter.RewardedAdViewHolder target;

  public VideoMatchesAdapter$RewardedAdViewHolder_ViewBinding(
      VideoMatchesAdapter.RewardedAdViewHolder target, View source) {
    this.target = target;

    target.tvRemainingWatchVideo = Utils.findRequiredViewAsType(source, R.id.tvRemainingWatchVideo, "field 'tvRemainingWatchVideo'", TextView.class);
    target.llRewardedCoins = Utils.findRequiredViewAsType(source, R.id.llRewardedCoins, "field 'llRewardedCoins'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoMatchesAdapter.RewardedAdViewHolder target = this.target;
    // Only the first unbind succeeds; after it target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingWatchVideo = null;
    target.llRewardedCoins = null;
  }
}
