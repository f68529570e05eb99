/*
 * Runs the match screen. A find tap is debounced, may first show an interstitial ad, then animates
 * the caller's picture in and reads the user's Firestore document. The search continues in
 * callback objects that receive this fragment, while static methods taking the fragment expose its
 * fields and actions. A found match appears as a card with a five-second countdown, and a call
 * activity can be launched with WebRTC options read from string resources. currentMatchDocId,
 * matchDocDeleted and the snapshot listener in matchRequest form the shared search state;
 * resetMatchState clears it and showMatchIdle restores the idle layout, while pausing deletes an
 * open match document.
 */
package com.raldera.stranger.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.webrtc.CallActivity;
import com.bumptech.glide.Glide;
import com.daasuu.bl.BubbleLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.skyfishjy.library.RippleBackground;

import app.stranger.constants.DefaultValues;
import app.fragmentcallbacks.AbstractMatchPage;
import app.fragmentcallbacks.MatchCountdownTimer;
import app.fragmentcallbacks.MatchRequestFailureToastListener;
import app.fragmentcallbacks.MatchRequestListener;
import app.fragmentcallbacks.MatchRequestLogFailureListener;
import app.fragmentcallbacks.MatchRequestSender;
import app.fragmentcallbacks.MatchResultHandler;
import app.fragmentcallbacks.MatchRetryRunnable;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.functions.HttpsCallableResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses decide the match kind through computeMatchType. The two listener interfaces let the
 * interest and purchase dialogs, which get this fragment as their target, report back.
 */
public abstract class MatchFragment extends AbstractMatchPage implements GenderInterestDialogFragment.InterestSelectionListener, PurchaseCoinDialogFragment.PurchaseListener {

    /**
     * Weak reference to the hosting MainActivity, set in onCreateView; every use calls get()
     * directly, so the methods here expect the view to have been created.
     */
    public WeakReference<MainActivity> activityRef;
    /**
     * Set in onAttach and used as the manager when showing the purchase and interest dialogs.
     */
    public WeakReference<FragmentManager> fragmentManagerRef;
    /**
     * Minimum coin balances for text and video matches, read from remote config on each
     * onCreateView and compared in hasEnoughCoins.
     */
    public long minCoinForText;
    public long minCoinForVideo;
    /**
     * Remote config values read together with the coin minimums; this class only hands them out
     * through getMatchAlgo and getSecondMatchWaitTime.
     */
    public long matchAlgo;
    public long secondMatchWaitTime;

    /**
     * Result of computeMatchType, compared with DefaultValues.MATCH_TYPE_TEXT and MATCH_TYPE_VIDEO
     * to choose labels, icons, coin minimum and dialog arguments.
     */
    public int matchType;
    /**
     * A quarter of the display width in pixels. On a 1080-pixel-wide screen it is 270, which puts
     * the bubble arrow at 810 and starts the idle slide at -270.
     */
    public float screenQuarterWidth;

    /**
     * Snapshot listener on the current match document, kept so resetMatchState can remove it.
     */
    public ListenerRegistration matchRequest;

    public LinearLayout llGenderAndCoins;
    public TextView tvFindingMatch;
    public ImageView ivCall, ivCaller, ivCallee;
    public TextView tvCall;
    public BubbleLayout blMatchLayout;
    public LinearLayout llMatchBio, llMatchCompany, llMatchEdu, llMatchLocation, llMatchJob;
    public TextView tvMatchBio, tvMatchCompany, tvMatchEdu, tvMatchLocation, tvMatchJob;

    public ImageView ivGenderInterest;
    public TextView tvGenderInterest;

    public TextView tvCoins, tvMatchCounter;
    public TextView tvMatchUsername;

    /**
     * Id of the open match document under users/{uid}/matches. Null means no search is running,
     * which is the only state in which onFindMatch acts.
     */
    public String currentMatchDocId;

    /**
     * elapsedRealtime of the last accepted find tap, in milliseconds.
     */
    public long lastFindMatchClickTime = 0;

    /**
     * Called once per onCreateView; the result is stored in matchType.
     */
    public abstract int computeMatchType();

    /**
     * When true, deleteMatchDoc leaves the match document alone; set through setMatchCancelled and
     * cleared by resetMatchState.
     */
    public boolean matchDocDeleted = false;

    /**
     * Runs when user taps on Find Match button. Taps less than a second apart are ignored.
     */
    public void onFindMatch() {
        // If a tap was accepted at 10,000 ms, a tap at 10,600 ms returns here while one at 11,000
        // ms goes through; elapsedRealtime is not affected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastFindMatchClickTime < 1000L) {
            return;
        }
        lastFindMatchClickTime = SystemClock.elapsedRealtime();

        // With the ad loaded and due, it is shown and the attempt counted, without starting a
        // search here. With the ad loaded but not due, the attempt is counted and the search
        // starts. With no ad loaded, one is requested and the search starts uncounted.
        if (currentMatchDocId == null) {
            if (activityRef.get().isInterstitialLoaded() && activityRef.get().shouldShowInterstitial(matchType)) {
                activityRef.get().showInterstitial();
                activityRef.get().countMatchAttempt(matchType);
            } else {
                if (activityRef.get().isInterstitialLoaded() && !activityRef.get().shouldShowInterstitial(matchType)) {
                    activityRef.get().countMatchAttempt(matchType);
                } else {
                    activityRef.get().loadInterstitial();
                }
                startMatchSearch();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wraps the inherited fragment manager so dialogs can be shown from it later without
        // holding it strongly.
        this.fragmentManagerRef = new WeakReference<>(mFragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match, container, false);

        // The activity reference and remote config values are set first because computeMatchType,
        // the display size and getCurrentUser below all go through them.
        activityRef = new WeakReference<>((MainActivity) getActivity());
        minCoinForText = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_text");
        minCoinForVideo = FirebaseRemoteConfig.getInstance().getLong("min_coin_for_video");
        matchAlgo = FirebaseRemoteConfig.getInstance().getLong("match_algo");
        secondMatchWaitTime = FirebaseRemoteConfig.getInstance().getLong("second_match_wait_time");

        matchType = computeMatchType();

        Display display = this.activityRef.get().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // A display 1080 pixels wide gives 270.0.
        screenQuarterWidth = ((float) size.x) / 4.0f;

        // Binds the view fields; none of them may be touched before this call.
        ButterKnife.bind(this, view);

        // Text matches get the chat label and message icon; every other kind gets the call label
        // and icon.
        tvCall.setText(matchType == DefaultValues.MATCH_TYPE_TEXT ?
                this.activityRef.get().getString(R.string.chat) : this.activityRef.get().getString(R.string.call));

        Integer callIconId = matchType == DefaultValues.MATCH_TYPE_TEXT ? R.drawable.ic_message : R.drawable.ic_call_main;
        Glide.with(this)
                .load(callIconId)
                .into(this.ivCall);

        if (getCurrentUser().getPurl() != null) {
            Glide.with(this)
                    .load(getCurrentUser().getPurl())
                    .into(this.ivCaller);
        }

        ((RippleBackground) view.findViewById(R.id.rippleContent)).startRippleAnimation();

        updateGenderInterestView();

        int userImageResId = R.drawable.male;

        // With a profile picture, the color filter is set to transparent. Without one, a default
        // image is chosen by gender: 0 gives the male image and any other value the female one.
        if (getCurrentUser().getPurl() != null) {
            Glide.with(this)
                    .load(getCurrentUser().getPurl())
                    .into(this.ivCaller);
            this.ivCaller.setColorFilter(ContextCompat.getColor(this.activityRef.get(), android.R.color.transparent));
        } else {
            if (getCurrentUser().getGender() == 0L) {
                userImageResId = R.drawable.male;
            } else {
                userImageResId = R.drawable.female;
            }
            Glide.with(this)
                    .load(userImageResId)
                    .into(this.ivCaller);
        }

        // A null balance shows as 0 inside updateCoinsDisplay.
        updateCoinsDisplay(getCurrentUser().getCoins());

        // Points the match card's arrow at three quarters of the screen width.
        this.blMatchLayout.setArrowPosition(screenQuarterWidth * 3);

        return view;
    }

    // Shows the current user's interest and picture again, once this page has its views.
    public void refresh() {
        // ivCaller is only non-null after binding, so a call before onCreateView does nothing.
        if (ivCaller != null) {
            updateGenderInterestView();
            if (getCurrentUser().getPurl() != null) {
                Glide.with(this).load(getCurrentUser().getPurl()).into(this.ivCaller);
            }
        }
    }

    public void updateGenderInterestView() {
        // Interest 0 maps to male and 1 to female; any other value, such as 2, shows both.
        int genderInterestImg = getCurrentUser().getInterest() == 0L ?
                R.drawable.ic_gender_male_white :
                (getCurrentUser().getInterest() == 1L ? R.drawable.ic_gender_female_white : R.drawable.ic_gender_male_female_white);
        int genderInterest = getCurrentUser().getInterest() == 0L ?
                R.string.male : (getCurrentUser().getInterest() == 1L ? R.string.female : R.string.both);
        Glide.with(this)
                .load(genderInterestImg)
                .into(ivGenderInterest);
        tvGenderInterest.setText(genderInterest);
    }

    /**
     * Shows the found match card with a five second countdown and the match's masked profile.
     */
    public static void showMatchFound(MatchFragment fragment, String roomId, boolean isDialer, User match) {
        fragment.llGenderAndCoins.setVisibility(View.GONE);
        fragment.tvFindingMatch.setText(R.string.foundAMatch);

        // Starts a countdown built with 5000 ms and 1000 ms, plus the room, caller role and match.
        new MatchCountdownTimer(fragment, 5000L, 1000L, roomId, isDialer, match).start();

        AnimatorSet scaleInAnimSet = new AnimatorSet();
        scaleInAnimSet.setDuration(400);
        scaleInAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());

        List<Animator> animations = new ArrayList<>();
        // Both axes overshoot to 1.2 before settling at 1.0, over 400 ms.
        animations.add(ObjectAnimator.ofFloat(fragment.blMatchLayout, "ScaleX", 0.0f, 1.2f, 1.0f));
        animations.add(ObjectAnimator.ofFloat(fragment.blMatchLayout, "ScaleY", 0.0f, 1.2f, 1.0f));
        scaleInAnimSet.playTogether(animations);

        fragment.blMatchLayout.setVisibility(View.VISIBLE);
        scaleInAnimSet.start();

        // Shows 5 at once so the counter is filled before the first tick.
        fragment.tvMatchCounter.setText("5");

        if (match != null) {
            String name = match.getName();
            String maskedName;
            if (name != null) {
                // Only the first letter of the name is shown, so Dana aged 24 shows as "D****,
                // 24". A null name gives "C****", and a null age drops the comma part.
                maskedName = name.charAt(0) + "****";
            } else {
                maskedName = "C****";
            }
            String title = match.getAge() != null ? maskedName + ", " + match.getAge() : maskedName;
            fragment.tvMatchUsername.setText(title);

            if (match.getBio() != null) {
                String bio = match.getBio();
                // Bios of 77 characters or more are cut to their first 77 plus "...". An
                // 80-character bio shows 80 characters, and an exactly 77-character bio also gains
                // the "...".
                String shortBio = bio.length() >= 77 ? bio.substring(0, 77) + "..." : bio;
                fragment.showSection(fragment.llMatchBio, fragment.tvMatchBio, shortBio);
            }
            // showSection leaves a section hidden for null or blank values, so only filled fields
            // appear.
            fragment.showSection(fragment.llMatchCompany, fragment.tvMatchCompany, match.getCompany());
            fragment.showSection(fragment.llMatchEdu, fragment.tvMatchEdu, match.getEdu());
            fragment.showSection(fragment.llMatchLocation, fragment.tvMatchLocation, match.getLoc());
            fragment.showSection(fragment.llMatchJob, fragment.tvMatchJob, match.getJob());
        }
    }

    public static void startCallActivity(MatchFragment fragment, String roomId, boolean isDialer, String preview) {

        // Every call option comes from string resources holding defaults. The boolean ones go
        // through isPrefEnabled, so any text other than "true", in any case, means off.
        String roomUrl = fragment.getString(R.string.pref_room_server_url_default);

        boolean videoCallEnabled = Boolean.parseBoolean(fragment.getString(R.string.pref_videocall_default));
        boolean useScreencapture = fragment.isPrefEnabled(R.string.pref_screencapture_default);
        boolean useCamera2 = fragment.isPrefEnabled(R.string.pref_camera2_default);
        String videoCodec = fragment.getString(R.string.pref_videocodec_default);
        String audioCodec = fragment.getString(R.string.pref_audiocodec_default);
        boolean hwCodec = fragment.isPrefEnabled(R.string.pref_hwcodec_default);
        boolean captureToTexture = fragment.isPrefEnabled(R.string.pref_capturetotexture_default);
        boolean flexfecEnabled = fragment.isPrefEnabled(R.string.pref_flexfec_default);
        boolean noAudioProcessing = fragment.isPrefEnabled(R.string.pref_noaudioprocessing_default);
        boolean aecDump = fragment.isPrefEnabled(R.string.pref_aecdump_default);
        boolean saveInputAudioToFile = fragment.isPrefEnabled(R.string.pref_enable_save_input_audio_to_file_default);
        boolean useOpenSLES = fragment.isPrefEnabled(R.string.pref_opensles_default);
        boolean disableBuiltInAEC = fragment.isPrefEnabled(R.string.pref_disable_built_in_aec_default);
        boolean disableBuiltInAGC = fragment.isPrefEnabled(R.string.pref_disable_built_in_agc_default);
        boolean disableBuiltInNS = fragment.isPrefEnabled(R.string.pref_disable_built_in_ns_default);
        boolean disableWebRtcAGCAndHPF = fragment.isPrefEnabled(R.string.pref_disable_webrtc_agc_and_hpf_key);

        String resolution = fragment.getString(R.string.pref_resolution_default);
        // Splits on runs of spaces and x, so a value such as "1280 x 720" yields 1280 and 720; any
        // other shape leaves both at 0.
        String[] dimensions = resolution.split("[ x]+");
        int videoWidth = 0;
        int videoHeight = 0;
        if (dimensions.length == 2) {
            try {
                videoWidth = Integer.parseInt(dimensions[0]);
                videoHeight = Integer.parseInt(dimensions[1]);
            } catch (NumberFormatException e) {
                videoHeight = 0;
            }
        }

        String fps = fragment.getString(R.string.pref_fps_default);
        // Only the first token is used, so a value such as "30 fps" gives 30; a single token, or
        // more than two, leaves 0.
        String[] fpsValues = fps.split("[ x]+");
        int cameraFps = 0;
        if (fpsValues.length == 2) {
            try {
                cameraFps = Integer.parseInt(fpsValues[0]);
            } catch (NumberFormatException e) {
                cameraFps = 0;
            }
        }

        boolean captureQualitySlider = fragment.isPrefEnabled(R.string.pref_capturequalityslider_default);

        String maxVideoBitrateValue = fragment.getString(R.string.pref_maxvideobitratevalue_default);
        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer;
        // unlike the parses above, this one is not caught.
        int videoStartBitrate = Integer.parseInt(maxVideoBitrateValue);

        String audioBitrateValue = fragment.getString(R.string.pref_startaudiobitratevalue_default);
        int audioStartBitrate = Integer.parseInt(audioBitrateValue);

        boolean displayHUD = fragment.isPrefEnabled(R.string.pref_displayhud_default);

        boolean tracing = fragment.isPrefEnabled(R.string.pref_tracing_default);

        boolean enableRtcEventLog = fragment.isPrefEnabled(R.string.pref_enable_rtceventlog_default);

        boolean useDataChannels = fragment.isPrefEnabled(R.string.pref_enable_datachannel_default);

        boolean ordered = fragment.isPrefEnabled(R.string.pref_ordered_default);
        boolean negotiated = fragment.isPrefEnabled(R.string.pref_negotiated_default);
        int maxRetrMs = fragment.getIntResource(R.string.pref_max_retransmit_time_ms_default);
        int maxRetr = fragment.getIntResource(R.string.pref_max_retransmits_default);
        int id = fragment.getIntResource(R.string.pref_data_id_default);
        String protocol = fragment.getString(R.string.pref_data_protocol_default);

        // The room server URL becomes the intent's data.
        Uri roomUri = Uri.parse(roomUrl);

        // Start AppRTCMobile activity.
        Intent intent = new Intent(fragment.activityRef.get(), CallActivity.class);
        intent.setData(roomUri);
        intent.putExtra("org.appspot.apprtc.ROOMID", roomId);
        intent.putExtra("org.appspot.apprtc.LOOPBACK", false);
        intent.putExtra("org.appspot.apprtc.VIDEO_CALL", videoCallEnabled);
        intent.putExtra("org.appspot.apprtc.SCREENCAPTURE", useScreencapture);
        intent.putExtra("org.appspot.apprtc.CAMERA2", useCamera2);
        intent.putExtra("org.appspot.apprtc.VIDEO_WIDTH", videoWidth);
        intent.putExtra("org.appspot.apprtc.VIDEO_HEIGHT", videoHeight);
        intent.putExtra("org.appspot.apprtc.VIDEO_FPS", cameraFps);
        intent.putExtra("org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER", captureQualitySlider);
        intent.putExtra("org.appspot.apprtc.VIDEO_BITRATE", videoStartBitrate);
        intent.putExtra("org.appspot.apprtc.VIDEOCODEC", videoCodec);
        intent.putExtra("org.appspot.apprtc.HWCODEC", hwCodec);
        intent.putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", captureToTexture);
        intent.putExtra("org.appspot.apprtc.FLEXFEC", flexfecEnabled);
        intent.putExtra("org.appspot.apprtc.NOAUDIOPROCESSING", noAudioProcessing);
        intent.putExtra("org.appspot.apprtc.AECDUMP", aecDump);
        intent.putExtra("org.appspot.apprtc.SAVE_INPUT_AUDIO_TO_FILE", saveInputAudioToFile);
        intent.putExtra("org.appspot.apprtc.OPENSLES", useOpenSLES);
        intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", disableBuiltInAEC);
        intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", disableBuiltInAGC);
        intent.putExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS);
        intent.putExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", disableWebRtcAGCAndHPF);
        intent.putExtra("org.appspot.apprtc.AUDIO_BITRATE", audioStartBitrate);
        intent.putExtra("org.appspot.apprtc.AUDIOCODEC", audioCodec);
        intent.putExtra("org.appspot.apprtc.DISPLAY_HUD", displayHUD);
        intent.putExtra("org.appspot.apprtc.TRACING", tracing);
        intent.putExtra("org.appspot.apprtc.ENABLE_RTCEVENTLOG", enableRtcEventLog);
        intent.putExtra("org.appspot.apprtc.CMDLINE", false);
        intent.putExtra("org.appspot.apprtc.RUNTIME", 0);

        // Add data channel parameters if data channels are enabled.
        intent.putExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", useDataChannels);

        // The data channel details are added only when the channel is enabled; otherwise only the
        // enabled flag is sent.
        if (useDataChannels) {
            intent.putExtra("org.appspot.apprtc.ORDERED", ordered);
            intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", maxRetrMs);
            intent.putExtra("org.appspot.apprtc.MAX_RETRANSMITS", maxRetr);
            intent.putExtra("org.appspot.apprtc.PROTOCOL", protocol);
            intent.putExtra("org.appspot.apprtc.NEGOTIATED", negotiated);
            intent.putExtra("org.appspot.apprtc.ID", id);
        }
        // Tells the call screen whether this side places the call, and passes the preview text
        // through.
        intent.putExtra("initiator", isDialer);
        intent.putExtra("preview", preview);

        // Request code 43546 is what onActivityResult checks to reset the page after the call and,
        // on a skip, search again.
        fragment.startActivityForResult(intent, 43546);
    }

    /**
     * Static forms taking the fragment as an argument. Each reads or sets one field or calls one
     * instance method, and the setters return the value they stored.
     */
    public static String setCurrentMatchDocId(MatchFragment mf, String docId) {
        mf.currentMatchDocId = docId;
        return docId;
    }

    public static WeakReference getActivityRef(MatchFragment mf) {
        return mf.activityRef;
    }

    public static void startWorker(MatchFragment mf, HttpsCallableResult callableResult) {
        mf.runInBackground(callableResult);
    }

    public static boolean setMatchCancelled(MatchFragment mf, boolean canceled) {
        mf.matchDocDeleted = canceled;
        return canceled;
    }

    public static long getSecondMatchWaitTime(MatchFragment mf) {
        return mf.secondMatchWaitTime;
    }

    public static void listenForMatch(MatchFragment mf, int secondsToWaitForReply) {
        mf.listenForMatch(secondsToWaitForReply);
    }

    public static void requestMatchJob(MatchFragment mf, int loop) {
        mf.requestMatchJob(loop);
    }

    public static boolean isMatchCancelled(MatchFragment mf) {
        return mf.matchDocDeleted;
    }

    public static long getMatchAlgo(MatchFragment mf) {
        return mf.matchAlgo;
    }

    public static void pushOnlineStatus(MatchFragment mf, int onlineStatus) {
        mf.updateOnlineStatus(onlineStatus);
    }

    public static void showBuyCoinDialog(MatchFragment mf) {
        mf.showBuyCoinDialog();
    }

    public static User getCurrentUser(MatchFragment mf) {
        return mf.getCurrentUser();
    }

    /**
     * Returns the same user as getCurrentUser.
     */
    public static User getUser(MatchFragment mf) {
        return mf.getCurrentUser();
    }

    public static int getMatchType(MatchFragment mf) {
        return mf.matchType;
    }

    public static String getCurrentMatchDocIdOf(MatchFragment mf) {
        return mf.currentMatchDocId;
    }

    public static void resetMatchState(MatchFragment mf) {
        mf.resetMatchState();
    }

    public static void showMatchIdle(MatchFragment mf) {
        mf.showMatchIdle();
    }

    public final void resetMatchState() {
        // Removing the listener stops further snapshots for the old document before the id is
        // cleared.
        if (matchRequest != null) {
            matchRequest.remove();
        }
        currentMatchDocId = null;
        // Clearing the flag lets deleteMatchDoc act again for the next search.
        matchDocDeleted = false;
    }

    public final User getCurrentUser() {
        return activityRef.get().getCurrentUser();
    }

    public final void showMatchIdle() {
        ivCall.setVisibility(View.VISIBLE);
        tvCall.setVisibility(View.VISIBLE);
        llGenderAndCoins.setVisibility(View.VISIBLE);

        ivCaller.setVisibility(View.GONE);
        ivCallee.setVisibility(View.GONE);
        tvFindingMatch.setVisibility(View.GONE);
        // Restores the searching text that showMatchFound replaced, so the next search starts with
        // it.
        tvFindingMatch.setText(R.string.findingMatch);
        ivCallee.setImageDrawable(null);
        tvMatchUsername.setText("");

        blMatchLayout.setVisibility(View.GONE);

        hideSection(llMatchBio, tvMatchBio);
        hideSection(llMatchCompany, tvMatchCompany);
        hideSection(llMatchEdu, tvMatchEdu);
        hideSection(llMatchLocation, tvMatchLocation);
        hideSection(llMatchJob, tvMatchJob);

        // Slides the caller image from a quarter screen to the left back to its resting spot.
        ObjectAnimator moveOutLeft = ObjectAnimator.ofFloat(ivCaller, "translationX", -screenQuarterWidth, 0);
        moveOutLeft.start();
    }

    public void updateCoinsDisplay(Long coins) {
        // A null balance shows as 0.
        if (coins == null) {
            coins = 0l;
        }

        // tvCoins is null before binding, so a balance update arriving then is not shown.
        if (this.tvCoins != null) {
            this.tvCoins.setText(String.valueOf(coins));
        }
    }

    public final void showBuyCoinDialog() {
        PurchaseCoinDialogFragment purchaseCoinDialogFragment = new PurchaseCoinDialogFragment();
        // As the target, this fragment receives the dialog's purchase callbacks below; the dialog
        // gets the match kind and current balance.
        purchaseCoinDialogFragment.setTargetFragment(this, 0);

        Bundle bundle = new Bundle();
        bundle.putLong("match_type", matchType);
        bundle.putLong("coins", getCurrentUser().getCoins());
        purchaseCoinDialogFragment.setArguments(bundle);

        // Uses the manager saved in onAttach.
        purchaseCoinDialogFragment.show(fragmentManagerRef.get(), "BUY_COIN_DIALOG_FRAGMENT");
    }

    public final void hideSection(LinearLayout ll, TextView tv) {
        // Clears the text as well as hiding the section, so an old match's details cannot reappear
        // when the section is shown again.
        tv.setText("");
        ll.setVisibility(View.GONE);
    }

    public final void showSection(LinearLayout ll, TextView tv, String str) {
        // Null or whitespace-only text leaves the section as it was, which after showMatchIdle is
        // hidden.
        if (str != null && !(str.trim().isEmpty())) {
            ll.setVisibility(View.VISIBLE);
            tv.setText(str);
        }
    }

    public final void listenForMatch(int secondsToWaitForReply) {
        // Needs currentMatchDocId set first. The listener is scoped to the activity, so Firestore
        // detaches it when the activity stops; snapshots go to MatchResultHandler with the wait
        // time.
        matchRequest = FirebaseFirestore.getInstance().collection("users").document(getCurrentUser().getUid()).collection("matches").document(currentMatchDocId)
                .addSnapshotListener(activityRef.get(), new MatchResultHandler(this, secondsToWaitForReply));
    }

    public final void requestMatchJob(int loop) {
        // Sets status to 1 and updated to the current time in milliseconds on
        // global/match_request_job. MatchRequestSender then runs with the loop count, or the
        // failure listener runs on error.
        FirebaseFirestore.getInstance().document("global/match_request_job")
                .update("status", Integer.valueOf(1), "updated", Long.valueOf(Calendar.getInstance().getTimeInMillis()))
                .addOnSuccessListener(new MatchRequestSender(this, loop))
                .addOnFailureListener(new MatchRequestLogFailureListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the call (43546) or request 34566, the page returns to idle with cleared search
        // state, and the activity is told to skip its next online update.
        if (requestCode == 43546 || requestCode == 34566) {
            resetMatchState();
            showMatchIdle();

            activityRef.get().skipNextOnlineUpdate();
        }

        if (requestCode == 34566) {
            if (data != null) {
                // earned_coins true refetches the profile through the activity.
                boolean earnedCoins = data.getBooleanExtra("earned_coins", false);

                if (earnedCoins) {
                    activityRef.get().fetchUserProfile();
                }
            }
        }

        if (requestCode == 43546) {
            if (data != null) {
                // skip_match true starts a new search at once, still subject to the one-second tap
                // debounce.
                boolean skipped = data.getBooleanExtra("skip_match", false);

                if (skipped) {
                    onFindMatch();
                }
            }
        }

        if (requestCode == 23451) {
            if (data != null) {
                // -1 is the default for a missing extra, so only a reported amount is added; 0 is
                // still added.
                long purchasedCoins = data.getLongExtra("coins", -1l);

                if (purchasedCoins != -1l) {
                    onCoinsPurchased(purchasedCoins);
                }
            }
        }
    }

    public void onCoinsClicked() {
        Intent intent = new Intent(this.activityRef.get(), PurchaseCoinActivity.class);
        // The purchase screen gets the current balance, and its result comes back under 23451.
        intent.putExtra("coins", getCurrentUser().getCoins());
        startActivityForResult(intent, 23451);
    }

    public void onGenderInterestClick() {
        GenderInterestDialogFragment genderInterestDialogFragment = new GenderInterestDialogFragment();
        // The dialog gets the current interest and match kind; this fragment is its target with
        // code 3452.
        genderInterestDialogFragment.setTargetFragment(this, 3452);

        Bundle bundle = new Bundle();
        bundle.putLong("interest", getCurrentUser().getInterest());
        bundle.putInt("match_type", matchType);
        genderInterestDialogFragment.setArguments(bundle);

        genderInterestDialogFragment.show(fragmentManagerRef.get(), "GENDER_INTEREST_FRAGMENT");
    }

    @Override
    public void onCoinsPurchased(long coins) {
        // Adds to the balance held on the activity's user: 50 held and 30 bought gives 80, and a
        // null balance becomes just the 30.
        Long updatedCoins = activityRef.get().getCurrentUser().getCoins();

        if (updatedCoins != null) {
            updatedCoins = updatedCoins + coins;
        } else {
            updatedCoins = coins;
        }

        this.activityRef.get().updateCoins(updatedCoins);
    }

    @Override
    public void onPurchaseFailed() {
        // A failed purchase returns the page to idle, as a cancelled one does.
        showMatchIdle();
    }

    @Override
    public void onPurchaseCancelled() {
        showMatchIdle();
    }

    @Override
    public void onPurchaseDone() {
    }

    public final boolean isPrefEnabled(int resId) {
        // Boolean.parseBoolean gives true only for "true", ignoring case; any other text is false.
        return Boolean.parseBoolean(getString(resId));
    }

    public final int getIntResource(int resId) {
        // Integer.parseInt throws NumberFormatException when the resource is not a plain integer.
        return Integer.parseInt(getResources().getString(resId));
    }

    /**
     * Stores the coins from the given document and checks whether the user may start this kind of match:
     * video matches with interest in both genders are free, everything else needs the minimum coins.
     */
    public static boolean hasEnoughCoins(MatchFragment fragment, Map userData) {
        // Stores the document's balance through the activity before the check, which reads the
        // balance from getCurrentUser.
        fragment.activityRef.get().updateCoins((Long) userData.get("coins"));

        // Grouping is (video and interest 2) or (balance present and at least this kind's
        // minimum). With a text minimum of 10, a balance of 12 passes and 8 fails; a null balance
        // fails unless the match is video with interest 2.
        return fragment.matchType == DefaultValues.MATCH_TYPE_VIDEO && fragment.getCurrentUser().getInterest() == 2L
                || fragment.getCurrentUser().getCoins() != null && fragment.getCurrentUser().getCoins() >= (fragment.matchType == DefaultValues.MATCH_TYPE_VIDEO ? fragment.minCoinForVideo : fragment.minCoinForText);
    }

    public final void updateOnlineStatus(int online) {
        Map<String, Object> userStatusMap = new HashMap<>();
        // The value is written under "online" in the user's document.
        userStatusMap.put("online", online);

        DocumentReference userProfile = FirebaseFirestore.getInstance().collection("users").document(getCurrentUser().getUid());
        // The map is parsed into update data by the reference's Firestore data reader before being
        // applied; no success or failure listener is attached.
        userProfile.update(userProfile.firestore.userDataReader.parseUpdateData(userStatusMap));
    }

    @Override
    public void onPause() {
        // Leaving the page cancels any open search by deleting its match document.
        deleteMatchDoc();
        // marks the base lifecycle call as done
        mCalled = true;
    }

    public void deleteMatchDoc() {
        // Skipped when the document is already marked deleted or no search is open.
        if (!matchDocDeleted) {
            if (currentMatchDocId != null) {
                Log.d("match_doc_deleted", "currentMatchDocId: " + currentMatchDocId);
                // Deletes users/{uid}/matches/{docId} without waiting for the result; the local
                // state is reset and the idle view shown right after.
                FirebaseFirestore.getInstance().collection("users").document(getCurrentUser().getUid()).collection("matches").document(currentMatchDocId).delete();

                resetMatchState();
                showMatchIdle();
            }
        }
    }

    public void startMatchSearch() {
        // The call button hides and the caller image scales in over 400 ms, overshooting to 1.2,
        // while the searching text shows.
        ivCall.setVisibility(View.GONE);
        tvCall.setVisibility(View.GONE);

        AnimatorSet moveInLeftAnimSet = new AnimatorSet();
        moveInLeftAnimSet.setDuration(400);
        moveInLeftAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());

        List<Animator> animations = new ArrayList<>();
        animations.add(ObjectAnimator.ofFloat(ivCaller, "ScaleX", 0.0f, 1.2f, 1.0f));
        animations.add(ObjectAnimator.ofFloat(ivCaller, "ScaleY", 0.0f, 1.2f, 1.0f));
        moveInLeftAnimSet.playTogether(animations);

        ivCaller.setVisibility(View.VISIBLE);
        tvFindingMatch.setVisibility(View.VISIBLE);
        moveInLeftAnimSet.start();

        // Reads the user's document; MatchRequestListener continues on success and
        // MatchRequestFailureToastListener handles a failure.
        FirebaseFirestore.getInstance().collection("users").document(getCurrentUser().getUid())
                .get()
                .addOnSuccessListener(new MatchRequestListener(this))
                .addOnFailureListener(new MatchRequestFailureToastListener(this));
    }

    // Handles the match request's result on a separate thread.
    public final void runInBackground(HttpsCallableResult callableResult) {
        // Each call starts a new thread running MatchRetryRunnable with this fragment and the
        // callable result.
        Thread retryThread = new Thread(new MatchRetryRunnable(this, callableResult));
        retryThread.start();
    }
}
