/* Stand-in for com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection; there are no tracks to choose between. */
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    protected AdaptiveTrackSelection() {
    }

    public static class Factory {
    }
}
