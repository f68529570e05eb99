/* Stand-in for the rate-app library's string resources (fr.nicolaspomepuy.discreetapprate.R.string). */
package fr.nicolaspomepuy.discreetapprate;

public final class R {
    public static final class string {
        public static final int dra_rate_app = com.raldera.stranger.R.string.dra_rate_app;

        private string() {
        }
    }
}
