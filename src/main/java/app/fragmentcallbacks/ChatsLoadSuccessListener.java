/*
 * Turns a chats query result into Chat objects that replace the chats adapter's items. For each
 * document, the p_details maps become users through parseUser and the participants map is
 * attached. The list is then reversed, the ad helpers run, observers are notified, and the chats
 * load is marked finished.
 */
package app.fragmentcallbacks;

import com.raldera.stranger.entity.Chat;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class ChatsLoadSuccessListener implements OnSuccessListener {
    public final ChatsFragment fragment;

    public ChatsLoadSuccessListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        QuerySnapshot chatsResult = (QuerySnapshot) result;
        List<DocumentSnapshot> read = chatsResult.getDocuments();
        List<Object> chatList = new ArrayList<>();
        for (DocumentSnapshot ds : read) {
            Map<String, Object> data =ds.getData();
            List<User> userRecordDetails=new ArrayList<>();
            // Each document must hold a p_details list of maps; a missing field makes this loop
            // throw NullPointerException.
            for (Map ds2 : (List<Map>) data.get("p_details")){
                userRecordDetails.add(ChatsFragment.parseUser(fragment,ds2));
            }
            Chat chat = new Chat(ds.getId(),userRecordDetails);
            chat.setParticipantsMap((Map) data.get("participants"));
            chatList.add(chat);
        }
        // Reverses the query order, so documents returned as A, B, C are shown as C, B, A.
        Collections.reverse(chatList);
        ChatsFragment.getChatsAdapter(fragment).items = chatList;
        ChatsFragment.addBannerAds(fragment);
        ChatsFragment.loadFirstAd(fragment);
        ChatsFragment.getChatsAdapter(fragment).mObservable.notifyChanged();
        fragment.chatsLoaded = true;
        ChatsFragment.stopRefreshingIfDone(fragment);
    }
}
