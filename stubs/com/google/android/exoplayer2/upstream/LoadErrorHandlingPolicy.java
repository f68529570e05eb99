/* Stand-in for com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy. */
package com.google.android.exoplayer2.upstream;

/**
 * Declares no methods here, unlike the library's interface, which asks for retry delays and retry
 * counts.
 */
public interface LoadErrorHandlingPolicy {
}
