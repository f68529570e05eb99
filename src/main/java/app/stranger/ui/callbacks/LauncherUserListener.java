/*
 * Decides where the launcher goes once the user lookup query succeeds, and dismisses the progress
 * dialog in both branches. When a document matches, its id is saved as USER_INTERNAL_ID, the key
 * SessionActivity reads on creation. Its stored fb_token is then passed on for upload, and the
 * launcher routes onward. With no match, the login screen opens instead.
 */
package app.stranger.ui.callbacks;

import android.content.Intent;

import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.LoginActivity;

import app.stranger.constants.AppPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;
import java.util.Map;

public class LauncherUserListener implements OnSuccessListener {
    public final LauncherActivity activity;

    public LauncherUserListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot result = (QuerySnapshot) o;
        final List<DocumentSnapshot> records = result.getDocuments();

        activity.dismissProgress();

        // If the query returns several documents, only the first is used.
        if (records.size() >= 1) {
            Map<String, Object> firebaseData = records.get(0).getData();

            final AppPreferences preferences = AppPreferences.getInstance(activity);
            preferences.editor.putString("USER_INTERNAL_ID", records.get(0).getId());
            preferences.editor.commit();

            LauncherActivity.uploadFirebaseTokenFor(activity, records.get(0).getId(), (String) firebaseData.get("fb_token"));
            LauncherActivity.routeToNextScreenFor(activity, records.get(0).getId(), firebaseData);
        } else {
            /* There is no user. Proceed with auth */
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
            // Finishing takes the launcher off the back stack, so Back from login does not return
            // to it.
            activity.finish();
        }
    }
}
