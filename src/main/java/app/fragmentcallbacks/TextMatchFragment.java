/*
 * A MatchFragment that pins computeMatchType to the text type and takes everything else from
 * MatchFragment.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.fragment.MatchFragment;

import app.stranger.constants.DefaultValues;

public class TextMatchFragment extends MatchFragment {

    /**
     * Always returns DefaultValues.MATCH_TYPE_TEXT, whatever the fragment's state.
     */
    @Override
    public int computeMatchType() {
        return DefaultValues.MATCH_TYPE_TEXT;
    }
}
