/* Stand-in for the billing client's SKU details timeout: tells the listener the request timed out. */
package d.a.a.a;

public class f_2 implements Runnable {
    private final H listener;

    public f_2(v client, H listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(A.m, null);
    }
}
