/* Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory. */
package com.google.android.exoplayer2.extractor;

/**
 * Provides no createExtractors(), unlike the library.
 */
public class DefaultExtractorsFactory implements ExtractorsFactory {
}
