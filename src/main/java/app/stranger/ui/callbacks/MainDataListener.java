package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.MainActivity;

import com.google.android.gms.tasks.Tasks;
import d.f.d.g.d.a.b_2;
import d.f.d.g.d.a.e_2;

import java.util.ArrayList;
import java.util.List;

public class MainDataListener implements d.f.d.g.j_2 {
    public final MainActivity activity;

    public MainDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o, d.f.d.g.o error) {
        d.f.d.g.D result = (d.f.d.g.D) o;

        ((d.f.d.g.b.D) MainActivity.getMatchesListener(activity)).a();

        if (result != null && result.b.b.size() > 0) {
            d.f.d.g.n database = d.f.d.g.n.b();
            database.a();

            List<e_2> data = new ArrayList<>();

            for (d.f.d.g.i_2 user: result.b()) {
                final d.f.d.g.h_2 userProfileObject = user.e();

                database.a(userProfileObject);

                b_2 entry = new b_2(
                        userProfileObject.a,
                        d.f.d.g.d.a.k.a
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
