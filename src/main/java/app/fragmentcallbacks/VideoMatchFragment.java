package app.fragmentcallbacks;

import com.raldera.stranger.fragment.MatchFragment;

import app.stranger.constants.DefaultValues;

public class VideoMatchFragment extends MatchFragment {

    @Override
    public int computeMatchType() {
        // Always returns MATCH_TYPE_VIDEO, the only type for which MatchRetryRunnable retries.
        return DefaultValues.MATCH_TYPE_VIDEO;
    }
}
