/*
 * Shows a centered, full-width dialog that plays a looping video from a raw resource without
 * playback controls, plus a button that opens the coin purchase screen. The player follows the
 * fragment's lifecycle: on API levels above 23 it is created in onStart and released in onStop,
 * and on 23 and below in onResume and onPause. releasePlayer saves the position and play state
 * that initializePlayer restores, so the video resumes where it stopped. onCreateView must run
 * first, since initializePlayer uses playerView and activityRef.
 */
package com.raldera.stranger.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;

public class PurchasaCoinOfferDialogFragment extends DialogFragment {
  public PlayerView playerView;

  public SimpleExoPlayer exoPlayer;
  public WeakReference<MainActivity> activityRef;
  /**
   * Saved by releasePlayer together with currentWindow and playWhenReady; the initial values start
   * the video at the beginning and play it as soon as it is ready.
   */
  public long playbackPosition;
  public int currentWindow;
  public boolean playWhenReady = true;

  @Override
  public void onPause() {
    super.onPause();
    if (Util.SDK_INT <= 23) {
      releasePlayer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // On API levels above 23, onStart has usually created the player already, so the null check
    // avoids preparing it a second time; on 23 and below this always runs, which pairs with the
    // release in onPause.
    if (Util.SDK_INT <= 23 || exoPlayer == null) {
      initializePlayer();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (Util.SDK_INT > 23) {
      initializePlayer();
    }
    if (getDialog() != null && getDialog().getWindow() != null) {
      Window window = getDialog().getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (Util.SDK_INT > 23) {
      releasePlayer();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_purchase_coin_offer, container, false);
    ButterKnife.bind(this, root);
    activityRef = new WeakReference<>((MainActivity) getActivity());
    return root;
  }

  public final void initializePlayer() {
    String userAgent;
    // The player is created and configured only when none exists, and seekTo restores the saved
    // window and position, which are both 0 on first use.
    if (exoPlayer == null) {
      AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
      exoPlayer = ExoPlayerFactory.newSimpleInstance(activityRef.get(),
          new DefaultRenderersFactory(activityRef.get()),
          new DefaultTrackSelector(trackSelectionFactory),
          new DefaultLoadControl());
      // REPEAT_MODE_ALL loops the clip, the zoom resize mode fills the view by cropping, and the
      // playback controller is hidden.
      exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
      playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
      playerView.setUseController(false);
      playerView.setPlayer(exoPlayer);
      exoPlayer.setPlayWhenReady(playWhenReady);
      exoPlayer.seekTo(currentWindow, playbackPosition);
    }

    // The media source is rebuilt and prepared on every call, even when the player already
    // existed.
    userAgent = getString(R.string.app_name);

    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(activityRef.get(),
        Util.getUserAgent(this.activityRef.get(),userAgent));
    LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
    Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.talking_girl);
    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

    MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
        .setExtractorsFactory(extractorsFactory)
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        .createMediaSource(uri);

    // resetPosition and resetState are false, so the seek above is kept instead of playback
    // restarting at 0.
    exoPlayer.prepare(videoSource, false, false);
  }

  public final void releasePlayer() {
    if (exoPlayer != null) {
      // State is read before release because the released player is discarded; nulling the field
      // lets the next initializePlayer build a new player, and a second call does nothing.
      playbackPosition = exoPlayer.getCurrentPosition();
      currentWindow = exoPlayer.getCurrentWindowIndex();
      playWhenReady = exoPlayer.getPlayWhenReady();
      exoPlayer.release();
      exoPlayer = null;
    }
  }

  public void onContinuePurchase() {
    Intent purchaseCoins = new Intent(activityRef.get(), PurchaseCoinActivity.class);
    purchaseCoins.putExtra("coins", activityRef.get().getCurrentUser().getCoins());
    // Started through the activity, so the result for request code 57221 goes to MainActivity
    // rather than to this fragment; the user's current coin count is passed as the coins extra.
    activityRef.get().startActivityForResult(purchaseCoins, 57221);
    dismiss();
  }
}
