package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import d.f.b.b.g.f.db;
import d.f.b.b.k.d_2;
import d.f.b.b.k.i_2;
import d.f.d.n.a_2;
import d.f.d.n.g_2;

public class MainTaskCompleteListener implements d_2<Void> {

    public MainTaskCompleteListener(MainActivity activity) {
    }

    @Override
    public void a(i_2<Void> task) {
        if (task.e()) {
            a_2 config = a_2.a();
            db candidate = config.d_4.b();
            if (candidate != null) {
                db current = config.e.b();
                // Replace the current value only when it differs from the candidate
                if (!(current != null && candidate.d.equals(current.d))) {
                    config.e.a(candidate).a(config.c, new g_2(config));
                }
            }
        }
    }
}
