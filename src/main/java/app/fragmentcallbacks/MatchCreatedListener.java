/*
 * Success callback for adding the match request document. It records the new document's id on the
 * match fragment, then starts listening for a match and requests the match job, both with the
 * fragment's match type.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.fragment.MatchFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public class MatchCreatedListener implements OnSuccessListener {

    public final MatchRequestListener requestListener;

    public MatchCreatedListener(MatchRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentReference match = (DocumentReference) result;
        // Stored before the two calls below run, so the id is already set when they start.
        MatchFragment.setCurrentMatchDocId(requestListener.fragment, match.getId());
        MatchFragment.listenForMatch(requestListener.fragment, MatchFragment.getMatchType(requestListener.fragment));
        MatchFragment.requestMatchJob(requestListener.fragment, MatchFragment.getMatchType(requestListener.fragment));
    }
}
