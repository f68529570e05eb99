package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import d.f.b.b.g.f.db;
import d.f.d.n.a_2;
import d.f.d.n.g_2;

public class MainTaskCompleteListener implements OnCompleteListener<Void> {

    public MainTaskCompleteListener(MainActivity activity) {
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            a_2 config = a_2.a();
            db candidate = config.d_4.b();
            if (candidate != null) {
                db current = config.e.b();
                // Replace the current value only when it differs from the candidate
                if (!(current != null && candidate.d.equals(current.d))) {
                    config.e.a(candidate).addOnSuccessListener(config.c, new g_2(config));
                }
            }
        }
    }
}
