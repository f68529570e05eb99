package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ActivatePutSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * When the remote config fetch succeeds, the fetched values become the active ones, unless they are
 * the same.
 */
public class FetchedConfigActivator implements OnCompleteListener<Void> {

    public FetchedConfigActivator(MainActivity activity) {
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            ConfigContainer candidate = config.fetchedConfigsCache.getBlocking();
            if (candidate != null) {
                ConfigContainer current = config.activatedConfigsCache.getBlocking();
                // Replace the current value only when it differs from the candidate
                if (!(current != null && candidate.fetchTime.equals(current.fetchTime))) {
                    config.activatedConfigsCache.put(candidate).addOnSuccessListener(config.executor, new ActivatePutSuccessListener(config));
                }
            }
        }
    }
}
