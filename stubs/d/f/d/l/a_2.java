/* Stand-in for the messaging client (com.google.firebase.messaging.FirebaseMessaging): topic subscriptions. */
package d.f.d.l;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public Task<Void> a(String topic) {
        return Tasks.forResult(null);
    }
}
