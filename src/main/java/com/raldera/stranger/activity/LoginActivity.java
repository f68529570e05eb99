/*
 * Login screen that loops a bundled raw video behind a login button and opens EnterNameActivity on
 * tap. The ExoPlayer instance is built lazily in initializePlayer and torn down in releasePlayer.
 * Between those two calls, playWhenReady, currentWindow and playbackPosition carry the playback
 * state, so a rebuilt player resumes where the old one stopped.
 */
package com.raldera.stranger.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b.v.S;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldera.stranger.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import app.stranger.ui.callbacks.SessionActivity;

/**
 * Login screen that plays a video in playerView. Player creation and release are tied to Util.SDK_INT: at
 * 23 or below they follow onResume/onPause, above 23 they follow onStart/onStop.
 */
public class LoginActivity extends SessionActivity {
    @BindView(R.id.pvSignup)
    public PlayerView playerView;
    /**
     * Null whenever no player is live; initializePlayer and releasePlayer both test this, so
     * repeated release calls do nothing and repeated initialize calls do not build a second
     * player.
     */
    public SimpleExoPlayer exoPlayer;
    /**
     * Saved by releasePlayer and applied on the next initializePlayer; it starts true so the first
     * player plays at once.
     */
    public boolean playWhenReady = true;
    /**
     * Window index and position in milliseconds at release time; both start at 0, so the first
     * player seeks to the beginning of the clip.
     */
    public int currentWindow;
    public long playbackPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }
    @SuppressLint("InlinedApi")
    @Override
    public void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // At 23 or below the player was released in onPause and is rebuilt here. Above 23, onStart
        // normally built it already, and the null check only rebuilds a missing one.
        if (Util.SDK_INT <= 23 || exoPlayer == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    public final void initializePlayer() {
        // Player setup runs only when none exists, but the media source below is built and
        // prepared on every call, including calls made with a live player.
        if (exoPlayer == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();

            // Create the player
            exoPlayer = S.a(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
            // REPEAT_MODE_ALL loops the clip without end; RESIZE_MODE_ZOOM crops it to fill the
            // view, and the disabled controller keeps playback controls off screen.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setUseController(false);
            playerView.setPlayer(exoPlayer);
            exoPlayer.setPlayWhenReady(playWhenReady);
            // Restores the state saved by releasePlayer; a fresh activity seeks to window 0 at
            // position 0.
            exoPlayer.seekTo(currentWindow, playbackPosition);

        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this,
                getString(R.string.app_name)));
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // The clip comes from the app's raw resources through a raw-resource URI, so no network is
        // needed.
        Uri videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.talking_girl);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, ExtractorMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES,
                null, null);
        // Prepare the player with the source.
        exoPlayer.prepare(videoSource, true, false);
    }

    public final void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.verifyApplicationThread();
            // Position, window and play flag are read while the player is still live, before
            // release is called below.
            playbackPosition = exoPlayer.player.getCurrentPosition();
            exoPlayer.verifyApplicationThread();
            currentWindow = exoPlayer.player.getCurrentWindowIndex();
            playWhenReady = exoPlayer.getPlayWhenReady();
            exoPlayer.release();
            // Clearing the field lets the next initializePlayer build a fresh player.
            exoPlayer = null;
        }
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick() {
        // finish drops the login screen, so Back from EnterNameActivity does not show it again.
        startActivity(new Intent(this, EnterNameActivity.class));
        finish();
    }
}
