/*
 * Runs the coin flows end to end under Robolectric. The launcher opens MainActivity, and tapping
 * the coins area starts PurchaseCoinActivity or WatchRewardedAdActivity for a result. That result
 * is then fed back to MainActivity, which updates the balance it shows. Every test starts from a
 * signed-up user u1 holding 15 coins on device-1, with cached preferences and
 * BillingServiceStandIn reset. BillingServiceStandIn lists the SKUs and decides which of them pay.
 * The stored document users/u1 is read back through Store to see what was credited. Without
 * installStore the purchase screen lists no packs.
 */
package com.raldera.stranger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.BillingServiceStandIn;
import com.android.vending.billing.IInAppBillingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raldera.stranger.R;
import com.raldera.stranger.activity.LauncherActivity;
import com.raldera.stranger.activity.MainActivity;
import com.raldera.stranger.activity.PurchaseCoinActivity;
import com.raldera.stranger.activity.WatchRewardedAdActivity;

import app.stranger.constants.AppPreferences;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Buying coins from a match tab, and earning them with a rewarded ad from the history tab. */
@RunWith(RobolectricTestRunner.class)
public class CoinsJobTest {
    private Application app;
    /**
     * The bound billing interface, set only by installStore; the paid-purchase test uses it to
     * check that no purchase remains owned afterwards.
     */
    private IInAppBillingService store;

    @Before
    public void signedUpUser() {
        app = RuntimeEnvironment.getApplication();
        // Clears the cached preferences singleton so values from an earlier test in the same JVM
        // do not leak into this one.
        AppPreferences.instance = null;
        BillingServiceStandIn.reset();
        // ANDROID_ID is set to the same value as the cuid stored below; startApp relies on the app
        // pairing this device with u1 and reaching MainActivity with its 15 coins.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
        // 15 coins is the base every assertion builds on: 15 + 250 = 265 after the paid pack, 15 +
        // 10 = 25 after the rewarded ad.
        FirebaseFirestore.getInstance().collection("users").document("u1").set(new HashMap<>(Map.of("cuid", "device-1", "name", "Ann", "age", 25L,
                "gender", 1L, "interest", 0L, "coins", 15L)));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each round
     * so work finished on other threads can post its result; it returns silently on timeout, so
     * callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Makes the billing BIND intent resolve to com.android.vending and binds BillingServiceStandIn
     * there, so the app's bindService receives the binder of the same object kept in store.
     */
    private void installStore() {
        ComponentName cn = new ComponentName("com.android.vending", BillingServiceStandIn.class.getName());
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo ri = new ResolveInfo();
        ri.serviceInfo = new ServiceInfo();
        ri.serviceInfo.packageName = "com.android.vending";
        ri.serviceInfo.name = cn.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, ri);
        store = (IInAppBillingService) Robolectric.setupService(BillingServiceStandIn.class).onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(cn, store.asBinder());
    }

    private static MainActivity startApp() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    /**
     * The coins tap must start an activity for result with request code 23451; clearing the queue
     * afterwards lets later getNextStartedActivity calls see only new starts.
     */
    private static IntentForResult tapCoins(MainActivity main) {
        main.findViewById(R.id.llCoins).performClick();
        idle();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(23451, started.requestCode);
        shadowOf(main).clearNextStartedActivities();
        return started;
    }

    /** Taps a coin pack and Continue, then plays the store's purchase screen. */
    private static void buy(PurchaseCoinActivity screen, int row) {
        // row indexes the shown rows, which are sorted by price, so 0 is the cheapest pack.
        screen.rvCoins.getChildAt(row).performClick();
        idle();
        screen.findViewById(R.id.btnContinuePurchase).performClick();
        idle();
        Intent flow = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // Setting up ProxyBillingActivity from the flow intent plays the store's purchase step,
        // which pays or cancels as BillingServiceStandIn was told with markPaid.
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup();
        idle();
    }

    @Test
    public void withoutTheStoreTheScreenShowsCoinsAndCostsAndEndsUnpaid() {
        MainActivity main = startApp();
        IntentForResult started = tapCoins(main);
        PurchaseCoinActivity screen = Robolectric.buildActivity(PurchaseCoinActivity.class, started.intent).setup().get();
        idle();
        assertEquals("15", screen.tvUserCoins.getText().toString());
        assertEquals(app.getString(R.string.gender_coin_for_video, 20L), screen.tvGenderCost.getText().toString());
        assertEquals(app.getString(R.string.messageCoinCost, 10L), screen.tvMessageCost.getText().toString());
        assertEquals(0, screen.rvCoins.getChildCount());

        screen.findViewById(R.id.btnContinuePurchase).performClick();
        idle();
        assertEquals(app.getString(R.string.selectAtLeastOneCoinItem), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // android.R.id.home is the Up item; the screen finishes cancelled, and handing that result
        // to main must leave both the stored and the shown balance at 15.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // receiveResult delivers the result to main's onActivityResult under the request code that
        // started.intent was launched with.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals(15L, Store.get("users/u1").get("coins"));
        assertEquals("15", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
    }

    @Test
    public void aPaidPurchaseIsVerifiedConsumedStoredAndReturnedAndAnUnpaidOneIsNot() throws Exception {
        installStore();
        // The server lists the packs in any order; the screen sorts them by price.
        FirebaseRemoteConfig.getInstance().setServerValue("all_sku_list", "stranger_coins_600,stranger_coins_100,stranger_coins_250");
        // Prices are given in micros, so 1990000 goes with the shown $1.99.
        BillingServiceStandIn.addSku("stranger_coins_100", "$1.99", 1990000L);
        BillingServiceStandIn.addSku("stranger_coins_250", "$3.99", 3990000L);
        BillingServiceStandIn.addSku("stranger_coins_600", "$7.99", 7990000L);
        // Only the 250 pack pays; buying any other pack ends cancelled.
        BillingServiceStandIn.markPaid("stranger_coins_250");
        MainActivity main = startApp();
        IntentForResult started = tapCoins(main);
        PurchaseCoinActivity screen = Robolectric.buildActivity(PurchaseCoinActivity.class, started.intent).setup().get();
        // The packs load asynchronously from the billing service, so the test polls until all
        // three rows exist.
        await(() -> screen.rvCoins.getChildCount() == 3);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < screen.rvCoins.getChildCount(); i++) {
            View row = screen.rvCoins.getChildAt(i);
            listed.add(((TextView) row.findViewById(R.id.tvCoinAmount)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvCoinPrice)).getText());
        }
        assertEquals(List.of("100 $1.99", "250 $3.99", "600 $7.99"), listed);

        buy(screen, 0); // not paid: the store cancels, nothing is verified or credited
        // For the unpaid pack the screen never finishes, so this waits out the full timeout before
        // confirming the screen is still open.
        await(() -> screen.isFinishing());
        assertFalse(screen.isFinishing());
        assertEquals(15L, Store.get("users/u1").get("coins"));

        buy(screen, 1);
        await(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result extra carries only the amount bought, 250, while the stored balance becomes
        // 15 + 250 = 265.
        assertEquals(250L, shadowOf(screen).getResultIntent().getLongExtra("coins", -1));
        assertEquals(265L, Store.get("users/u1").get("coins"));
        // An empty purchase list from the billing service shows the 250 purchase was consumed, so
        // it can be bought again.
        assertEquals(0, store.getPurchases(3, app.getPackageName(), "inapp")
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").size());

        // The shown balance must equal the stored 265; adding the returned 250 on top of it again
        // would show 515.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals("265", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
    }

    @Test
    public void pendingPurchasesAreSkippedAndOnesTheServerRefusesAreReported() {
        MainActivity main = startApp();
        PurchaseCoinActivity screen = Robolectric.buildActivity(PurchaseCoinActivity.class, tapCoins(main).intent).setup().get();
        idle();
        // The pending round must run first: the latest toast persists across rounds, so a null
        // check after the refused round would fail.
        for (int state : new int[] {4, 0}) {
            // Sends the purchases-updated broadcast directly with response code 0, with no
            // purchase flow, carrying a forged token for the 600 pack.
            Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 0);
            ArrayList<String> purchases = new ArrayList<>();
            purchases.add("{\"productId\":\"stranger_coins_600\",\"purchaseToken\":\"forged\",\"purchaseState\":" + state + "}");
            update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
            app.sendBroadcast(update);
            idle();
            // State 4 (pending) is never sent for verification; an unpaid token is refused by it.
            assertEquals(state == 4 ? null : app.getString(R.string.problemOccurredWhileBuying),
                    ShadowToast.getTextOfLatestToast());
        }
        // Neither round finishes the screen or credits coins, so the balance stays at the starting
        // 15.
        assertFalse(screen.isFinishing());
        assertEquals(15L, Store.get("users/u1").get("coins"));
    }

    @Test
    public void aRewardedAdFromTheHistoryTabAddsItsCoins() {
        MainActivity main = startApp();
        // Tab index 2 is the history tab, whose header row offers the rewarded ad with 5 left.
        main.tabLayout.getChildAt(2).performClick();
        idle();
        TextView remaining = main.findViewById(R.id.tvRemainingWatchVideo);
        assertEquals(app.getString(R.string.leftRewardedAd, 5L), remaining.getText().toString());
        main.findViewById(R.id.llRewardedCoins).performClick();
        idle();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(26732, started.requestCode);
        WatchRewardedAdActivity ad = Robolectric.buildActivity(WatchRewardedAdActivity.class, started.intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, ad.llRewardedCoinsContainer.getVisibility());
        assertEquals(app.getString(R.string.numberOfCoins, 10), ad.tvCoins.getText().toString());
        // The balance is already 15 + 10 = 25 while the ad screen is still open, so the ad screen
        // stores the reward itself before any result reaches main.
        assertEquals(25L, Store.get("users/u1").get("coins"));

        ad.findViewById(R.id.btnContinueWatch).performClick();
        assertTrue(ad.isFinishing());
        // The ad screen returns the request code itself as its result code, with earned_coins 10
        // in the intent.
        assertEquals(26732, shadowOf(ad).getResultCode());
        assertEquals(10, shadowOf(ad).getResultIntent().getIntExtra("earned_coins", -1));
        shadowOf(main).receiveResult(started.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idle();
        // After the result the in-memory user also holds 25, not 35, so main does not add the
        // earned coins a second time; the header count drops from 5 to 4.
        assertEquals(25L, (long) main.getCurrentUser().getCoins());
        remaining = main.findViewById(R.id.tvRemainingWatchVideo);
        assertEquals(app.getString(R.string.leftRewardedAd, 4L), remaining.getText().toString());
    }
}
