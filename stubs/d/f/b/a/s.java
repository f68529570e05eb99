/* Stand-in for the load control under its short name; see com.google.android.exoplayer2.DefaultLoadControl. */
package d.f.b.a;

import com.google.android.exoplayer2.DefaultLoadControl;

public class s extends DefaultLoadControl {
}
