package app.stranger.ui.callbacks;

import android.view.View;

import c.a.b_2;

import com.raldera.stranger.activity.PurchaseCoinActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity_ViewBinding;

public class PurchaseContinueClickListener extends b_2 {
    final public PurchaseCoinActivity activity;

    public PurchaseContinueClickListener(PurchaseCoinActivity_ViewBinding binding, PurchaseCoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onContinuePurchaseClicked();
    }
}
