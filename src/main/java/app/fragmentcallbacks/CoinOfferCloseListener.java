package app.fragmentcallbacks;

import android.view.View;

import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment;
import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment_ViewBinding;

public class CoinOfferCloseListener extends c.a.b_2 {
    public final PurchasaCoinOfferDialogFragment fragment;

    @Override
    public void a(View view) {
        // Only calls f(false). CoinDialogCloseListener notifies a listener first; this one
        // notifies none.
        this.fragment.f(false);
    }

    public CoinOfferCloseListener(PurchasaCoinOfferDialogFragment_ViewBinding view_binding, PurchasaCoinOfferDialogFragment fragment) {
        this.fragment = fragment;
    }
}
