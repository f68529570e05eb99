package app.webrtc;

import java.util.Map;
import java.util.TreeMap;

import org.webrtc.StatsReport;

/**
 * Writes stats reports into the HUD fragment's views while it is started and the HUD is on: the ICE
 * state in the encoder line, every report's values in the connection stat.
 */
public class StatsHelper {
    public final HudFragment fragment;

    public StatsHelper(HudFragment fragment) {
        this.fragment = fragment;
    }

    public void show(StatsReport[] reports) {
        if (!fragment.started || !fragment.displayHud) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (StatsReport report : reports) {
            Map<String, String> stats = new TreeMap<>(fragment.toStatsMap(report));
            if (stats.containsKey("iceConnectionState")) {
                fragment.encoderStat.setText("ICE " + stats.get("iceConnectionState"));
            }
            text.append(report.type).append(' ').append(report.id).append('\n');
            for (Map.Entry<String, String> entry : stats.entrySet()) {
                text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        fragment.connectionStat.setText(text);
    }
}
