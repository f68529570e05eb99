/*
 * Shows the user's coin balance and a two-column grid of in-app coin products, and starts the
 * purchase of the one picked. onCreate reads the balance from the launching Intent, fills the two
 * cost labels from Firebase Remote Config, attaches a PurchaseCoinAdapter and then builds a
 * BillingManager with billingListener. queryInAppSkus fetches the product details. Its results
 * arrive in onSkuDetailsResponse, which sorts them and makes them the adapter's list.
 * onContinuePurchaseClicked uses the adapter's selectedPosition to pick the SkuDetails it hands to
 * the billing manager.
 */
package com.raldera.stranger.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldera.stranger.R;
import com.raldera.stranger.adapter.PurchaseCoinAdapter;

import app.stranger.ui.callbacks.PurchaseBillingListener;
import app.stranger.ui.callbacks.PurchaseProductComparator;
import app.stranger.ui.callbacks.SessionActivity;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PurchaseCoinActivity extends SessionActivity implements SkuDetailsResponseListener {
    public TextView tvUserCoins;
    public RecyclerView rvCoins;
    public TextView tvGenderCost;
    public TextView tvMessageCost;

    public BillingManager billingClient;
    /**
     * This field is set when the instance is created, so it exists before onCreate passes it to
     * the BillingManager constructor.
     */
    public BillingManager.BillingSetupListener billingListener = new PurchaseBillingListener(this);
    public PurchaseCoinAdapter adapter;

    public long userCoins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_coin);
        // Binding has to run after setContentView. It fills the view fields that the next lines
        // dereference.
        ButterKnife.bind(this);
        // If the "coins" extra is missing, the balance is 0.
        userCoins = getIntent().getLongExtra("coins", 0);
        tvUserCoins.setText(String.valueOf(userCoins));
        tvGenderCost.setText(getString(R.string.gender_coin_for_video, FirebaseRemoteConfig.getInstance().getLong("min_coin_for_video")));
        tvMessageCost.setText(getString(R.string.messageCoinCost, FirebaseRemoteConfig.getInstance().getLong("min_coin_for_text")));
        rvCoins.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PurchaseCoinAdapter(this);
        rvCoins.setAdapter(adapter);
        setupToolbar();
        // The adapter is assigned before this line, so onSkuDetailsResponse has an adapter to fill
        // when product results come back through this client.
        billingClient = new BillingManager(this, billingListener);

    }

    public static void queryProducts(PurchaseCoinActivity activity) {
        activity.queryInAppSkus();
    }

    public static BillingManager getBillingClient(PurchaseCoinActivity activity) {
        return activity.billingClient;
    }

    public final void queryInAppSkus(){
        // The Remote Config value "all_sku_list" holds product ids separated by commas. For
        // example, "a,b" becomes the two ids a and b.
        String[] skus = FirebaseRemoteConfig.getInstance().getString("all_sku_list").split(",");
        billingClient.querySkuDetails(BillingClient.SkuType.INAPP, Arrays.asList(skus), this);
    }

    public void onPurchaseVerificationStarted() {
        showLoading();
    }

    public void onContinuePurchaseClicked(){
        if (adapter.selectedPosition != RecyclerView.NO_POSITION){
            SkuDetails selectedSku = adapter.selectedPosition == RecyclerView.NO_POSITION ? null : adapter.coins.get(adapter.selectedPosition);
            billingClient.executeOrQueue(selectedSku, BillingClient.SkuType.INAPP);
        } else {
            Toast.makeText(this, R.string.selectAtLeastOneCoinItem, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // The list is sorted in place with PurchaseProductComparator before it reaches the
        // adapter, so the grid order comes from that comparator and not from the order billing
        // returned.
        Collections.sort(list, new PurchaseProductComparator(this));
        // This replaces the adapter's list outright. selectedPosition is not reset, so it now
        // indexes into the new list.
        adapter.coins = list;
        adapter.notifyDataSetChanged();
    }
}
