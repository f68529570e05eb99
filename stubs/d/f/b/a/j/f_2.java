/* Stand-in for the track selector under its short name; see com.google.android.exoplayer2.trackselection.DefaultTrackSelector. */
package d.f.b.a.j;

public class f_2 extends com.google.android.exoplayer2.trackselection.DefaultTrackSelector {
    public f_2(c_2.c_3 trackSelectionFactory) {
        super(trackSelectionFactory);
    }
}
