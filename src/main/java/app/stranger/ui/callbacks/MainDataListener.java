package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.core.ListenerRegistrationImpl;
import com.google.firebase.firestore.model.mutation.DeleteMutation;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.ArrayList;
import java.util.List;

public class MainDataListener implements EventListener {
    public final MainActivity activity;

    public MainDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o, FirebaseFirestoreException error) {
        QuerySnapshot result = (QuerySnapshot) o;

        ((ListenerRegistrationImpl) MainActivity.getMatchesListener(activity)).remove();

        if (result != null && result.b.b.size() > 0) {
            FirebaseFirestore database = FirebaseFirestore.getInstance();
            database.a();

            List<Mutation> data = new ArrayList<>();

            for (DocumentSnapshot user: result.getDocuments()) {
                final DocumentReference userProfileObject = user.getReference();

                database.a(userProfileObject);

                DeleteMutation entry = new DeleteMutation(
                        userProfileObject.a,
                        Precondition.a
                );
                data.add(entry);

            }

            if (data.size() > 0) {
                database.h.a(data);
            } else {
                Tasks.forResult((Object) null);
            }
        }
    }
}
