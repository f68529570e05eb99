/* Stand-in for the messaging client (com.google.firebase.messaging.FirebaseMessaging): topic subscriptions. */
package d.f.d.l;

import d.f.b.b.g.a.AX;
import d.f.b.b.k.i_2;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public i_2<Void> a(String topic) {
        return AX.d(null);
    }
}
