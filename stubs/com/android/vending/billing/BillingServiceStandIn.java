/* Stand-in for the store's billing service (action com.android.vending.billing.InAppBillingService.BIND): a local SKU catalogue and purchase ledger that answers unpaid unless a test marks a purchase paid. */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingServiceStandIn extends Service {
    private static final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static final Map<PendingIntent, String[]> pendingBuys = new HashMap<>();
    private static final List<String> paidMarks = new ArrayList<>();
    private static final Set<String> paidTokens = new HashSet<>();
    private static int counter;

    /**
     * Every SKU is stored as an in-app product, so subscription queries find nothing here, unlike
     * the store.
     */
    public static synchronized void addSku(String sku, String price, long priceAmountMicros) {
        try {
            JSONObject item = new JSONObject();
            item.put("productId", sku);
            item.put("type", "inapp");
            item.put("price", price);
            item.put("price_amount_micros", priceAmountMicros);
            item.put("skuDetailsToken", "details-" + sku);
            catalogue.put(sku, item);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The next purchase flow for this SKU completes as paid; without this mark it ends cancelled. */
    public static synchronized void markPaid(String sku) {
        paidMarks.add(sku);
    }

    public static synchronized boolean isPaid(String purchaseToken) {
        return paidTokens.contains(purchaseToken);
    }

    public static synchronized void reset() {
        catalogue.clear();
        owned.clear();
        pendingBuys.clear();
        paidMarks.clear();
        paidTokens.clear();
        counter = 0;
    }

    /** Plays the store's purchase screen for a buy intent this service issued and returns its response bundle. */
    public static synchronized Bundle completePurchase(PendingIntent buyIntent) {
        Bundle response = new Bundle();
        String[] buy = buyIntent == null ? null : pendingBuys.remove(buyIntent);
        if (buy == null) {
            response.putInt("RESPONSE_CODE", 6);
            response.putString("DEBUG_MESSAGE", "Unknown buy intent.");
            return response;
        }
        if (!paidMarks.remove(buy[1])) {
            response.putInt("RESPONSE_CODE", 1);
            response.putString("DEBUG_MESSAGE", "User canceled.");
            return response;
        }
        counter++;
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "GPA.0000-" + counter);
            purchase.put("packageName", buy[0]);
            purchase.put("productId", buy[1]);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", "purchase-token-" + counter);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put("purchase-token-" + counter, purchase);
        paidTokens.add("purchase-token-" + counter);
        response.putInt("RESPONSE_CODE", 0);
        putPurchases(response, Collections.singletonList(purchase));
        return response;
    }

    private static void putPurchases(Bundle bundle, List<JSONObject> purchases) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            skus.add(purchase.optString("productId"));
            data.add(purchase.toString());
            // Each signature is an empty string, whereas the store sends a signature of each
            // purchase's data.
            signatures.add("");
        }
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
    }

    private static boolean isType(String sku, String type) {
        JSONObject item = catalogue.get(sku);
        return item != null && item.optString("type").equals(type);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Store(this);
    }

    static class Store extends Binder implements IInAppBillingService {
        private final Context context;

        Store(Context context) {
            this.context = context;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            boolean knownType = "inapp".equals(type) || "subs".equals(type);
            return apiVersion >= 3 && apiVersion <= 9 && knownType ? 0 : 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            Bundle response = new Bundle();
            List<String> wanted = skus == null ? null : skus.getStringArrayList("ITEM_ID_LIST");
            if (wanted == null) {
                response.putInt("RESPONSE_CODE", 5);
                return response;
            }
            ArrayList<String> details = new ArrayList<>();
            synchronized (BillingServiceStandIn.class) {
                for (String sku : wanted) {
                    if (isType(sku, type)) {
                        details.add(catalogue.get(sku).toString());
                    }
                }
            }
            response.putInt("RESPONSE_CODE", 0);
            response.putStringArrayList("DETAILS_LIST", details);
            return response;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extraParams) {
            Bundle response = new Bundle();
            synchronized (BillingServiceStandIn.class) {
                if (!isType(sku, type)) {
                    response.putInt("RESPONSE_CODE", 4);
                    response.putString("DEBUG_MESSAGE", "Item unavailable.");
                    return response;
                }
                for (JSONObject purchase : owned.values()) {
                    if (purchase.optString("productId").equals(sku)) {
                        response.putInt("RESPONSE_CODE", 7);
                        response.putString("DEBUG_MESSAGE", "Item already owned.");
                        return response;
                    }
                }
                counter++;
                Intent screen = new Intent("com.android.vending.billing.PURCHASE")
                        .setPackage("com.android.vending")
                        .putExtra("sku", sku);
                PendingIntent buyIntent = PendingIntent.getActivity(context, counter, screen,
                        PendingIntent.FLAG_IMMUTABLE);
                pendingBuys.put(buyIntent, new String[] {packageName, sku});
                response.putInt("RESPONSE_CODE", 0);
                response.putParcelable("BUY_INTENT", buyIntent);
            }
            return response;
        }

        /**
         * Returns all matching purchases in one bundle with no continuation token, which the store
         * uses to page long purchase lists.
         */
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type) {
            Bundle response = new Bundle();
            List<JSONObject> matching = new ArrayList<>();
            synchronized (BillingServiceStandIn.class) {
                for (JSONObject purchase : owned.values()) {
                    if (purchase.optString("packageName").equals(packageName)
                            && isType(purchase.optString("productId"), type)) {
                        matching.add(purchase);
                    }
                }
            }
            response.putInt("RESPONSE_CODE", 0);
            putPurchases(response, matching);
            return response;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (BillingServiceStandIn.class) {
                return owned.remove(purchaseToken) != null ? 0 : 8;
            }
        }
    }
}
