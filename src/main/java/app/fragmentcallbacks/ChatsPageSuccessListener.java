/*
 * Handles one page of the video matches query. It moves the pagination cursor and the last-page
 * flag, then builds a Match per document from its id, chat_id, match_type, participants and parsed
 * p_details users. The matches are appended to the video matches adapter, prependCoinsItem runs,
 * observers are notified, and the matches load is marked finished and no longer loading.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.entity.Match;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class ChatsPageSuccessListener implements OnSuccessListener {
    public final ChatsFragment fragment;

    public ChatsPageSuccessListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        QuerySnapshot page = (QuerySnapshot) result;
        // The last document of a non-empty page becomes the cursor for the next query. An empty
        // page clears the cursor and marks the last page as reached.
        if (page.getDocuments().size() > 0) {
            ChatsFragment.setPaginationCursor(fragment, (DocumentSnapshot) page.getDocuments().get(page.getDocuments().size() - 1));
            ChatsFragment.setLastPageReached(fragment, false);
        } else {
            ChatsFragment.setPaginationCursor(fragment, null);
            ChatsFragment.setLastPageReached(fragment, true);
        }
        List<Match> matchList = new ArrayList<>();
        // An empty page adds no matches, but prependCoinsItem, the notification and the finished
        // flags still run.
        for (DocumentSnapshot ds : (List<DocumentSnapshot>) page.getDocuments()) {
            Map<String, Object> data = ds.getData();
            List<User> userRecordDetails=new ArrayList<>();
            for (Map ds2 : (List<Map>) data.get("p_details")){
                userRecordDetails.add(ChatsFragment.parseUser(fragment,ds2));
            }
            Match match = new Match();
            match.setMatch_id(ds.getId());
            match.setChat_id((String) data.get("chat_id"));
            match.setParticipantDetails(userRecordDetails);
            // Firestore returns whole numbers as Long, which is why match_type is cast to Long; a
            // missing field stores null.
            match.setMatch_type((Long) data.get("match_type"));
            match.setParticipantsMap((Map) data.get("participants"));
            matchList.add(match);
        }
        // Appends rather than replaces: after 10 earlier matches, a page of 3 documents leaves 13,
        // in query order and not reversed as chats are.
        ChatsFragment.getVideoMatchesAdapter(fragment).items.addAll(matchList);
        ChatsFragment.prependCoinsItem(fragment);
        ChatsFragment.getVideoMatchesAdapter(fragment).mObservable.notifyChanged();

        fragment.matchesLoaded = true;
        ChatsFragment.setMatchesLoading(fragment, false);
        ChatsFragment.stopRefreshingIfDone(fragment);
    }
}
