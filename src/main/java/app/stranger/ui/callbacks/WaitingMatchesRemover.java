/*
 * Removes every document in a query result with one batched write, then stops listening. On its
 * first callback it detaches the activity's matches listener, so later changes to the query are
 * never acted on. It then turns each returned document into a delete mutation and hands the whole
 * list to the Firestore client directly.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.model.mutation.DeleteMutation;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.ArrayList;
import java.util.List;

/**
 * On the first delivery of the user's waiting matches, stops listening and deletes them in one write.
 */
public class WaitingMatchesRemover implements EventListener {
    public final MainActivity activity;

    public WaitingMatchesRemover(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o, FirebaseFirestoreException error) {
        QuerySnapshot result = (QuerySnapshot) o;

        // This runs before any check, so even an error or an empty result ends the listening.
        MainActivity.getMatchesListener(activity).remove();

        if (result != null && result.snapshot.documents.size() > 0) {
            FirebaseFirestore database = FirebaseFirestore.getInstance();
            // Makes sure the Firestore client exists before the raw client write below.
            database.ensureClientConfigured();

            List<Mutation> deletes = new ArrayList<>();

            for (DocumentSnapshot match: result.getDocuments()) {
                final DocumentReference matchRef = match.getReference();

                database.validateReference(matchRef);

                // Precondition.NONE deletes the document whether or not it still exists, so a
                // match already removed elsewhere does not fail the write.
                DeleteMutation entry = new DeleteMutation(
                        matchRef.key,
                        Precondition.NONE
                );
                deletes.add(entry);

            }

            if (deletes.size() > 0) {
                database.client.write(deletes);
            } else {
                Tasks.forResult(null);
            }
        }
    }
}
