/* Stand-in for the extractors factory under its short name; see com.google.android.exoplayer2.extractor.DefaultExtractorsFactory. */
package d.f.b.a.e;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class e_2 extends DefaultExtractorsFactory {
}
