package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import d.f.b.b.g.f.db;
import com.google.firebase.remoteconfig.ActivatePutSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MainTaskCompleteListener implements OnCompleteListener<Void> {

    public MainTaskCompleteListener(MainActivity activity) {
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            db candidate = config.fetchedConfigsCache.getBlocking();
            if (candidate != null) {
                db current = config.activatedConfigsCache.getBlocking();
                // Replace the current value only when it differs from the candidate
                if (!(current != null && candidate.d.equals(current.d))) {
                    config.activatedConfigsCache.put(candidate).addOnSuccessListener(config.executor, new ActivatePutSuccessListener(config));
                }
            }
        }
    }
}
