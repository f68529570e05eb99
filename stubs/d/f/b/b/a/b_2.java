/* Stand-in for the ads AdListener (com.google.android.gms.ads.AdListener): no-op callbacks that listeners override. */
package d.f.b.b.a;

public abstract class b_2 {
    /** Failed to load, with the error code. */
    public void a(int errorCode) {
    }

    /** Opened (shown full screen). */
    public void b() {
    }

    /** Closed. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }
}
