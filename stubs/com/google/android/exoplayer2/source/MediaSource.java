/* Stand-in for com.google.android.exoplayer2.source.MediaSource. */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
