/*
 * Shows WebRTC call statistics as a heads-up overlay of text views inflated from a layout.
 * onCreateView binds the views and wires the toggle button. onStart reads the video-call and
 * display flags from the arguments, shows or hides the encoder stat and toggle button, and starts
 * the four stat lines hidden. HudToggleListener flips those lines through the static accessors,
 * and started records whether the fragment is between onStart and onStop.
 */
package app.webrtc;

import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldera.stranger.R;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.StatsReport;

public class HudFragment extends Fragment {
    public TextView bweStat;
    public TextView connectionStat;
    public ImageButton debugToggleButton;
    public boolean displayHud;
    public TextView encoderStat;
    public TextView videoRecvStat;
    public TextView videoSendStat;
    public boolean videoCall;
    /**
     * Volatile, so a thread other than the UI thread sees the latest value without locking.
     */
    public volatile boolean started;
    public StatsHelper statsHelper;

    // Accessors used by HudToggleListener.
    public static void applyVisibility(HudFragment fragment, int visibility) {
        fragment.setHudVisibility(visibility);
    }

    public static boolean isDisplayHud(HudFragment fragment) {
        return fragment.displayHud;
    }

    public static TextView getBweStat(HudFragment fragment) {
        return fragment.bweStat;
    }

    /**
     * A stat name that appears twice keeps its last value.
     */
    public final Map<String, String> toStatsMap(StatsReport statsReport) {
        Map<String, String> statsMap = new HashMap<>();
        for (StatsReport.Value value : statsReport.values) {
            statsMap.put(value.name, value.value);
        }
        return statsMap;
    }

    /**
     * Takes View.VISIBLE or View.INVISIBLE, and INVISIBLE keeps the layout space. The text is 5
     * points.
     */
    public final void setHudVisibility(int visibility) {
        this.bweStat.setVisibility(visibility);
        this.connectionStat.setVisibility(visibility);
        this.videoSendStat.setVisibility(visibility);
        this.videoRecvStat.setVisibility(visibility);
        this.bweStat.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5.0f);
        this.connectionStat.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5.0f);
        this.videoSendStat.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5.0f);
        this.videoRecvStat.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5.0f);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // onStart dereferences these fields, so binding must happen here first, which the fragment
        // lifecycle ensures.
        View view = layoutInflater.inflate(R.layout.fragment_hud, viewGroup, false);
        this.encoderStat = view.findViewById(R.id.encoder_stat_call);
        this.bweStat = view.findViewById(R.id.hud_stat_bwe);
        this.connectionStat = view.findViewById(R.id.hud_stat_connection);
        this.videoSendStat = view.findViewById(R.id.hud_stat_video_send);
        this.videoRecvStat = view.findViewById(R.id.hud_stat_video_recv);
        this.debugToggleButton = view.findViewById(R.id.button_toggle_debug);
        this.debugToggleButton.setOnClickListener(new HudToggleListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        // Without arguments both flags keep their previous values, false on a fresh fragment, so
        // videoCall stays false even though the argument default is true.
        if (arguments != null) {
            this.videoCall = arguments.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);
            this.displayHud = arguments.getBoolean("org.appspot.apprtc.DISPLAY_HUD", false);
        }
        int visibility = this.displayHud ? View.VISIBLE : View.INVISIBLE;
        this.encoderStat.setVisibility(visibility);
        this.debugToggleButton.setVisibility(visibility);
        // The four stat lines start hidden even when displayHud is true; the toggle button shows
        // them.
        setHudVisibility(View.INVISIBLE);
        this.started = true;
    }

    @Override
    public void onStop() {
        this.started = false;
        super.onStop();
    }
}
