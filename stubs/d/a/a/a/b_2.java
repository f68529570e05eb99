/* Stand-in for the billing library's broadcast manager: holds the purchases-updated listener and the receiver for the store's purchase broadcasts. */
package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class b_2 {
    public final Context a;
    public final a_2 b = new a_2();
    private final F listener;

    public b_2(Context context, F listener) {
        this.a = context;
        this.listener = listener;
    }

    public F a() {
        return listener;
    }

    public class a_2 extends BroadcastReceiver {
        public boolean b;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            z.a_2 builder = z.a();
            builder.a = d.a.a.b.a_2.b(extras, "BillingBroadcastManager");
            builder.b = d.a.a.b.a_2.a(extras, "BillingBroadcastManager");
            listener.b(builder.a(), builder.a == 0 ? d.a.a.b.a_2.a(extras) : null);
        }
    }
}
