/* Stand-in for the billing client's consume timeout: tells the listener the request timed out. */
package d.a.a.a;

public class h_2 implements Runnable {
    private final D listener;

    public h_2(v client, D listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(A.m, null);
    }
}
