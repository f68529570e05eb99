/*
 * Relays a product-details response and its list unchanged to the listener held by the
 * QuerySkuDetailsRunnable that created it.
 */
package app.billing;

import d.a.a.a.G;
import d.a.a.a.H;
import d.a.a.a.z;

import java.util.List;

public class SkuDetailsForwarder implements H {
    public final QuerySkuDetailsRunnable forwarder;

    public SkuDetailsForwarder(final QuerySkuDetailsRunnable forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void a(final z z, final List<G> list) {
        this.forwarder.listener.a(z, list);
    }
}
