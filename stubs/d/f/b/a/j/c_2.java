/* Stand-in for the adaptive track selection under its short name; see com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection. */
package d.f.b.a.j;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public class c_2 extends AdaptiveTrackSelection {
    protected c_2() {
    }

    public static class c_3 extends AdaptiveTrackSelection.Factory {
    }
}
