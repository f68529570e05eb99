/* Stand-in for the billing library's logging and response-bundle helpers. */
package d.a.a.b;

import android.os.Bundle;
import android.util.Log;

import d.a.a.a.E;
import d.a.a.a.x;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static Bundle a(x flowParams, boolean iabV9, boolean enablePendingPurchases, String libraryVersion) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", libraryVersion);
        if (flowParams.e != 0) {
            extras.putInt("prorationMode", flowParams.e);
        }
        if (flowParams.c != null) {
            extras.putString("accountId", flowParams.c);
        }
        if (flowParams.d) {
            extras.putBoolean("vr", true);
        }
        if (flowParams.b != null) {
            ArrayList<String> oldSkus = new ArrayList<>();
            oldSkus.add(flowParams.b);
            extras.putStringArrayList("skusToReplace", oldSkus);
        }
        if (flowParams.f != null) {
            extras.putString("developerId", flowParams.f);
        }
        if (iabV9 && enablePendingPurchases) {
            extras.putBoolean("enablePendingPurchases", true);
        }
        return extras;
    }

    /** A missing RESPONSE_CODE means OK; a missing bundle is an error (6). */
    public static int b(Bundle bundle, String tag) {
        if (bundle == null) {
            c(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        // Any Number counts here, and a Long is narrowed by intValue. The library takes only an
        // Integer and logs any other type as error 6.
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        c(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String a(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    /** Reads the purchases listed in a store response bundle. */
    public static List<E> a(Bundle bundle) {
        List<E> purchases = new ArrayList<>();
        // Signatures are not read, so each purchase is built from its JSON alone; the library
        // pairs each entry with INAPP_DATA_SIGNATURE_LIST.
        List<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new E(json));
                } catch (JSONException e) {
                    c("BillingClient", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        return purchases;
    }
}
