/* Stand-in for the billing client's consume request, run in the background; the result reaches the listener on the main looper. */
package d.a.a.a;

import java.util.concurrent.Callable;

public class g_2 implements Callable<Void> {
    private final v client;
    private final C params;
    private final D listener;

    public g_2(v client, C params, D listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        int code = client.service.consumePurchase(3, client.e.getPackageName(), params.a);
        z result = code == 0 ? A.k : v.result(code, "Error consuming purchase.");
        client.mainHandler.post(() -> listener.a(result, params.a));
        return null;
    }
}
