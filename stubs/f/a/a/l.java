/* Stand-in for the rate-app library's repeat mode: after the first prompt, show every initial count (INCREMENTAL) or at doubling counts (EXPONENTIAL). */
package f.a.a;

public enum l {
    INCREMENTAL,
    EXPONENTIAL
}
