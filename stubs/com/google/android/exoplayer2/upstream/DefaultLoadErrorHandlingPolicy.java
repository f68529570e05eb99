/* Stand-in for com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy. */
package com.google.android.exoplayer2.upstream;

/**
 * Empty here, while the library's default policy works out retry delays and retry counts.
 */
public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
}
