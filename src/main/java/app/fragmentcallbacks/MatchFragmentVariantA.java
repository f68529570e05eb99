package app.fragmentcallbacks;

import com.raldera.stranger.fragment.MatchFragment;

import app.stranger.constants.DefaultValues;

public class MatchFragmentVariantA extends MatchFragment {

    @Override
    public int computeMatchType() {
        // Always returns DEFAULT_MODE, the only type for which MatchRetryRunnable retries.
        return DefaultValues.DEFAULT_MODE;
    }
}
