/* Stand-in for com.google.android.exoplayer2.extractor.ExtractorsFactory; media is not parsed. */
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
