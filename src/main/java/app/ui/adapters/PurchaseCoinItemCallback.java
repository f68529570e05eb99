/*
 * Pairs a PurchaseCoinAdapter with one item position; it declares only these two fields and their
 * constructor.
 */
package app.ui.adapters;

import com.raldera.stranger.adapter.PurchaseCoinAdapter;

public class PurchaseCoinItemCallback implements PurchaseCoinAdapter.CoinTag {
    public final PurchaseCoinAdapter adapter;
    public final int position;

    public PurchaseCoinItemCallback(final PurchaseCoinAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
