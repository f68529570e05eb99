/*
 * Butter Knife binding for the match row holder: the constructor finds each required view in the
 * inflated row by id and stores four of them on the holder, and unbind nulls those same four
 * fields. ButterKnife.bind in MyViewHolder reaches this class by its name.
 */
package com.raldera.stranger.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.raldera.stranger.R;

public class VideoMatchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, so a second unbind call throws.
   */
  public VideoMatchesAdapter.MyViewHolder target;

  public VideoMatchesAdapter$MyViewHolder_ViewBinding(VideoMatchesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Views that are looked up (and required) but not kept by the holder.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.ivProfilePicture, "field 'ivProfilePicture'", ImageView.class);
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // class, so these locals still require the row layout to contain these views even though
    // nothing keeps them.
    ImageView ivPopularUser = Utils.findRequiredViewAsType(source, R.id.ivPopularUser, "field 'ivPopularUser'", ImageView.class);
    LinearLayout llUserLikeCount = Utils.findRequiredViewAsType(source, R.id.llUserLikeCount, "field 'llUserLikeCount'", LinearLayout.class);
    TextView tvUserLikeCount = Utils.findRequiredViewAsType(source, R.id.tvUserLikeCount, "field 'tvUserLikeCount'", TextView.class);
    target.btnReportUser = Utils.findRequiredViewAsType(source, R.id.btnReportUser, "field 'btnReportUser'", ImageButton.class);
    ImageView ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.ivOnlineStatus, "field 'ivOnlineStatus'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    TextView tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    TextView tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the holder's fields can still be nulled after this.target is
    // cleared.
    VideoMatchesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.btnReportUser = null;
    target.tvUsername = null;
    target.tvAge = null;
  }
}
