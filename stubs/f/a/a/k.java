/* Stand-in for the rate-app library's string resources. */
package f.a.a;

public final class k {
    public static final int dra_rate_app = com.raldera.stranger.R.string.dra_rate_app;

    private k() {
    }
}
