/*
 * Runs with the first match request's function result and decides whether to try a second request.
 * When the retry applies, it waits for the fragment's second-match wait time. Unless the match was
 * cancelled during the wait, it then sets the job document's status to 1 with the current time in
 * milliseconds. MatchRequestV2Sender sends the second request only after that write succeeds.
 */
package app.fragmentcallbacks;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.HttpsCallableResult;
import com.raldera.stranger.fragment.MatchFragment;

import app.stranger.constants.DefaultValues;

import java.util.Calendar;
import java.util.Map;

/**
 * Retries the match request after a delay when the first request found no match.
 */

public class MatchRetryRunnable implements Runnable {

    public final MatchFragment fragment;
    public final HttpsCallableResult response;

    public MatchRetryRunnable(MatchFragment fragment, HttpsCallableResult response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        // A retry needs a non-null result, the video match type, and status "no_match". Anything
        // else ends without action.
        if (response != null && response.data != null) {
            if (DefaultValues.MATCH_TYPE_VIDEO.intValue() == MatchFragment.getMatchType(this.fragment) && "no_match"
                    .equals(((Map) this.response.data).get("status"))) {
                try {
                    // Thread.sleep blocks whichever thread runs this for the whole wait; the
                    // cancellation check comes after it, so a cancellation during the wait still
                    // stops the retry.
                    Thread.sleep(MatchFragment.getSecondMatchWaitTime(this.fragment));
                    if (!MatchFragment.isMatchCancelled(this.fragment)) {
                        FirebaseFirestore.getInstance()
                                .document("global/match_request_job")
                                .update(
                                        "status", 1,
                                        "updated", Calendar.getInstance().getTimeInMillis()
                                )
                                .addOnSuccessListener(new MatchRequestV2Sender(this))
                                .addOnFailureListener(new MatchJobFailLogger(this));
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the wait prints the trace and skips the retry entirely.
                    e.printStackTrace();
                }
            }
        }
    }
}
