/* Stand-in for the store's in-app billing service interface (com.android.vending.billing.IInAppBillingService), as a local binder interface. */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Unlike the AIDL-generated interface, there is no Stub class and no method declares
 * RemoteException.
 */
public interface IInAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extraParams);

    Bundle getPurchases(int apiVersion, String packageName, String type);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);
}
