/* Stand-in for the rate-app library's repeat mode (fr.nicolaspomepuy.discreetapprate.RetryPolicy): after the first prompt, show every initial count (INCREMENTAL) or at doubling counts (EXPONENTIAL). */
package fr.nicolaspomepuy.discreetapprate;

public enum RetryPolicy {
    INCREMENTAL,
    EXPONENTIAL
}
