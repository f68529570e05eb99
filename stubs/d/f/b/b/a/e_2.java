/* Stand-in for the ad size (com.google.android.gms.ads.AdSize); e_2.a is the standard 320x50 banner. */
package d.f.b.b.a;

public final class e_2 {
    public static final e_2 a = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
