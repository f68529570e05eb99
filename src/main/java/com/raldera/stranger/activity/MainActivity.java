/*
 * Home screen that hosts four tabs (video match, text match, history, profile) and keeps the user
 * handed over by the launcher. On creation it loads remote-config defaults from XML, starts a
 * remote-config fetch and watches the user's waiting matches. It may also show penalty and
 * coin-offer dialogs, runs the app-rating prompt logic and preloads an interstitial. While visible
 * it writes an online flag to the user document on each resume and pause; listener classes reach
 * its state through the static accessors, and the match counters with showMatchAdInterval decide
 * when an interstitial is due.
 */
package com.raldera.stranger.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.raldera.stranger.R;
import com.raldera.stranger.entity.User;
import com.raldera.stranger.fragment.ChatsFragment;
import com.raldera.stranger.fragment.MatchFragment;
import com.raldera.stranger.fragment.PenaltyDialogFragment;
import com.raldera.stranger.fragment.ProfileFragment;
import com.raldera.stranger.fragment.PurchasaCoinOfferDialogFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FetchResultContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import d.a.a.a.F;
import app.stranger.ui.callbacks.InterstitialAdListener;
import app.stranger.ui.callbacks.ExitResetTask;
import app.stranger.ui.callbacks.WaitingMatchesRemover;
import app.stranger.ui.callbacks.FetchedConfigActivator;
import app.stranger.ui.callbacks.SessionActivity;
import app.stranger.ui.callbacks.TabLayoutSelectedListener;
import app.stranger.ui.callbacks.UserProfileListener;
import app.stranger.ui.callbacks.ViewPagerPageListener;
import app.ui.adapters.MatchPagerAdapter;
import app.fragmentcallbacks.VideoMatchFragment;
import app.fragmentcallbacks.TextMatchFragment;
import app.stranger.constants.DefaultValues;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import fr.nicolaspomepuy.discreetapprate.AppRate;
import fr.nicolaspomepuy.discreetapprate.RetryPolicy;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends SessionActivity implements F{
    public ListenerRegistration matchesListener;
    /**
     * Per-type match-attempt counters raised by countMatchAttempt and tested by
     * shouldShowInterstitial; nothing in this class resets them.
     */
    public int otherTypeCount = 0;
    public int primaryTypeCount = 0;
    /**
     * Read once in onCreate; a value of 0 makes the modulus in shouldShowInterstitial throw
     * ArithmeticException.
     */
    public long showMatchAdInterval;
    /**
     * Set by the first Back press, after which the next Back press leaves the activity; this class
     * never clears it itself, and other classes can change it through setExitPending.
     */
    public boolean exitPending = false;
     public MatchPagerAdapter pagerAdapter;
     public InterstitialAd interstitialAd;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * When true, the next onPause or onResume skips its online write and clears the flag instead;
     * skipNextOnlineUpdate sets it.
     */
    public boolean suppressOnlineStatus;
    /**
     * Comes from the current_user extra; onCreate dereferences it without a check, so the activity
     * must be started with that extra.
     */
    public User currentUser;
    /**
     * Created at field initialization, before onCreate, where it is attached to interstitialAd.
     */
    public AdListener adListener=new InterstitialAdListener(this);

    // Writes the online flag on the user document
    public final void updateOnlineStatus(int online) {
        // online is 0 from onPause and 1 from onResume.
        Map<String, Object> onlineStatusUpdate = new HashMap<>();
        onlineStatusUpdate.put("online", online);
        DocumentReference userReference = FirebaseFirestore.getInstance().collection("users")
                .document(currentUser.getUid());
        // Uses update rather than set, so the user document must already exist, because Firestore
        // rejects updates to missing documents; the result is not observed.
        userReference.update(userReference.firestore.userDataReader.parseUpdateData(onlineStatusUpdate));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, lets the activity show over the lock screen and wakes the display
        // when it starts.
        final int flags =
                  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        getWindow().addFlags(flags);
        // Read before any Firestore path is built from getUid further down.
        currentUser = (User) getIntent().getSerializableExtra("current_user");
        setContentView(R.layout.activity_main_new);
        // Remote config defaults from res/xml/config_defaults
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are parsed by hand into a map and then placed in the remote config's defaults
        // cache directly.
        Context configContext = remoteConfig.context;
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.config_defaults);
                if (xml != null) {
                    // Works as a small state machine: START_TAG records the open tag, TEXT inside
                    // key or value stores that text, and the entry's END_TAG commits the pair.
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // Example: an entry holding key a and value 1 puts a=1; an entry
                            // missing either part is logged and dropped, and both slots are reset
                            // so nothing carries into the next entry.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Any closing tag clears tagName, so whitespace text between elements
                            // is never taken as a key or value.
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                } else {
                    Log.e("FirebaseRemoteConfig",
                            "The XML referenced by the resourceId could not be found while trying to set defaults from an XML.");
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the pairs read so far stay in defaults and are still stored by the
            // block below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // The whole map replaces the defaults, so an empty map leaves an empty default set.
            defaultsBuilder.replaceConfigsWith(defaults);
            ConfigContainer defaultsContainer = defaultsBuilder.build();
            remoteConfig.defaultConfigsCache.put(defaultsContainer);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }
        // Fetch and activate remote config values
        FirebaseRemoteConfig remoteConfigInstance = FirebaseRemoteConfig.getInstance();
        ConfigFetchHandler fetchHandler = remoteConfigInstance.fetchHandler;
        // Developer mode is read from stored remote-config metadata and defaults to false.
        boolean developerMode = remoteConfigInstance.frcMetadata.frcMetadata.getBoolean("is_developer_mode_enabled", false);
        // The fetch is chained on the cached fetched configs and goes to the network only when
        // that cache is older than 1800 seconds and fetching is not throttled.
        Task fetchTask = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor,
                task -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(developerMode, 1800L, task));
        // Records the fetch outcome and time whether the fetch succeeded or failed.
        fetchTask.addOnCompleteListener(remoteConfigInstance.executor, (OnCompleteListener<Object>) task -> {
            remoteConfigInstance.updateLastFetchStatusAndTime(task);
        });
        // Activation runs only after a successful fetch; the activity-scoped listener is removed
        // when the activity stops.
        fetchTask.onSuccessTask(FetchResultContinuation.INSTANCE).addOnCompleteListener(this, new FetchedConfigActivator(this));
        // Only matches with status MATCH_STATUS_WAITING reach WaitingMatchesRemover; the
        // registration is kept so listener classes can reach it through getMatchesListener.
        matchesListener = FirebaseFirestore.getInstance().collection("users")
                .document(currentUser.getUid())
                .collection("matches").whereEqualTo("status", DefaultValues.MATCH_STATUS_WAITING)
                .addSnapshotListener(new WaitingMatchesRemover(this));
        FirebaseMessaging.getInstance().subscribeToTopic("general_announcement");
        // Used as the modulus in shouldShowInterstitial.
        showMatchAdInterval = FirebaseRemoteConfig.getInstance().getLong("show_match_ad_interval");
        MobileAds.getInstance().initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX", null, null);
        // A null report list never opens the dialog; a threshold of 0 opens it for any non-null
        // list, even an empty one.
        if(currentUser.getReports() != null && currentUser.getReports().size() >= FirebaseRemoteConfig.getInstance().getLong("penalty_threshold")) {
            DialogFragment penaltyDialogFragment = new PenaltyDialogFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Sets up the same state and transaction that DialogFragment.show would: not
            // dismissed, shown by this caller, added without a container under tag
            // PENALTY_FRAGMENT.
            penaltyDialogFragment.mDismissed = false;
            penaltyDialogFragment.mShownByMe = true;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ((BackStackRecord) transaction).doAddOp(0, penaltyDialogFragment, "PENALTY_FRAGMENT", 1);
            transaction.commit();
        }
        PurchasaCoinOfferDialogFragment offerDialogFragment = new PurchasaCoinOfferDialogFragment();
        // The coin offer dialog is shown on every onCreate, with no condition.
        offerDialogFragment.show(getSupportFragmentManager(), "BUY_COIN_OFFER_DIALOG_FRAGMENT");
        // App rating prompt
        AppRate appRate = new AppRate(this);
        // This text is replaced a few lines below by R.string.rateApp, and that later value is the
        // one kept.
        appRate.text = getString(fr.nicolaspomepuy.discreetapprate.R.string.dra_rate_app);
        appRate.settings = getSharedPreferences("app_rate_prefs", MODE_PRIVATE);
        appRate.editor = appRate.settings.edit();
        appRate.packageName = getPackageName();
        appRate.text = appRate.context.getString(R.string.rateApp);
        // With INCREMENTAL and a launch count of 3, the prompt becomes due at counts 3, 6, 9 and
        // so on.
        appRate.initialLaunchCount = 3;
        appRate.policy = RetryPolicy.INCREMENTAL;
        appRate.delay = 1000;
        PackageManager packageManager = appRate.context.getPackageManager();
        boolean playStoreInstalled;
        try {
            // The Play Store counts as installed only if its package exists and its label is not
            // Market; a missing package counts as not installed.
            String storeLabel = (String) packageManager.getPackageInfo("com.android.vending", 1).applicationInfo
                    .loadLabel(packageManager);
            playStoreInstalled = storeLabel != null && !storeLabel.equals("Market");
        } catch (PackageManager.NameNotFoundException e) {
            playStoreInstalled = false;
        }
        // Labeled block so the exponential branch can leave the whole rating check right after
        // showing the prompt.
        rateCheck: {
            if (!playStoreInstalled) {
                if (appRate.debug) {
                    Log.d("DicreetAppRate", "Play Store is not installed. Won't do anything");
                }
            } else {
                if (appRate.debug) {
                    Log.d("DicreetAppRate", "Last crash: "
                            + (System.currentTimeMillis() - appRate.settings.getLong("last_crash", 0L)) / 1000L
                            + " seconds ago");
                }
                // Each of these ends the prompt logic for this launch: a crash within appRate.pauseTimeAfterCrash,
                // "monitor_total" under appRate.minimumMonitoringTime, or no network.
                if (System.currentTimeMillis() - appRate.settings.getLong("last_crash", 0L) < appRate.pauseTimeAfterCrash) {
                    if (appRate.debug) {
                        Log.d("DicreetAppRate", "A recent crash avoids anything to be done.");
                    }
                } else if (appRate.settings.getLong("monitor_total", 0L) < appRate.minimumMonitoringTime) {
                    if (appRate.debug) {
                        Log.d("DicreetAppRate", "Monitor time not reached. Nothing will be done");
                    }
                } else {
                    Context rateContext = appRate.context;
                    boolean online;
                    // Without ACCESS_NETWORK_STATE the device is treated as online, so the
                    // permission's absence never blocks the prompt.
                    if (rateContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                            == PackageManager.PERMISSION_GRANTED) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) rateContext
                                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        online = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    } else {
                        online = true;
                    }
                    if (!online) {
                        if (appRate.debug) {
                            Log.d("DicreetAppRate", "Device is not online. AppRate try to show up next time.");
                        }
                    } else {
                        boolean countIncremented;
                        // The count rises at most once per appRate.minimumInterval milliseconds; a launch that
                        // does not raise it shows nothing.
                        if (System.currentTimeMillis() - appRate.settings.getLong("last_count_update", 0L) < appRate.minimumInterval) {
                            if (appRate.debug) {
                                Log.d("DicreetAppRate", "Count not incremented due to minimum interval not reached");
                            }
                            countIncremented = false;
                        } else {
                            // The new count and its time are committed together, so the next
                            // launch's interval check measures from this one.
                            appRate.editor.putInt("count", appRate.settings.getInt("count", 0) + 1);
                            appRate.editor.putLong("last_count_update", System.currentTimeMillis());
                            appRate.commitEditor();
                            countIncremented = true;
                        }
                        if (countIncremented) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            PackageManager appPackageManager = appRate.context.getPackageManager();
                            String packageName = appRate.packageName;
                            Date installDate = null;
                            try {
                                PackageInfo packageInfo = appPackageManager.getPackageInfo(packageName, 0);
                                long firstInstallTime = PackageInfo.class.getField("firstInstallTime")
                                        .getLong(packageInfo);
                                installDate = new Date(firstInstallTime);
                            } catch (PackageManager.NameNotFoundException | IllegalAccessException
                                    | NoSuchFieldException | IllegalArgumentException | SecurityException e) {
                                // Install date stays unknown
                            }
                            Date now = new Date();
                            // installedSince is compared in milliseconds against the time since
                            // first install.
                            if (now.getTime() - installDate.getTime() >= appRate.installedSince) {
                                // The first launch past appRate.installedSince since install clamps a larger
                                // count down to c, so the count == c check below can fire.
                                // Example: a count of 7 with c 3 is set back to 3. A missing count
                                // reads as 5 here.
                                if (!appRate.settings.getBoolean("elapsed_time", false)) {
                                    appRate.editor.putBoolean("elapsed_time", true);
                                    if (appRate.debug) {
                                        Log.d("DicreetAppRate", "First time after the time is elapsed");
                                    }
                                    if (appRate.settings.getInt("count", 5) > appRate.initialLaunchCount) {
                                        if (appRate.debug) {
                                            Log.d("DicreetAppRate",
                                                    "Initial count passed. Resetting to initialLaunchCount");
                                        }
                                        appRate.editor.putInt("count", appRate.initialLaunchCount);
                                    }
                                    appRate.commitEditor();
                                }
                                // Once the clicked preference is true, later launches show no
                                // prompt.
                                if (!appRate.settings.getBoolean("clicked", false)) {
                                    int count = appRate.settings.getInt("count", 0);
                                    int initialCount = appRate.initialLaunchCount;
                                    // Example with initialLaunchCount 3: count 3 shows here. Count
                                    // 6 under INCREMENTAL fails both this test and the next and
                                    // lands in the final else, which shows. Count 7 enters the
                                    // middle branch and shows nothing.
                                    if (count == initialCount) {
                                        if (appRate.debug) {
                                            Log.d("DicreetAppRate", "initialLaunchCount reached");
                                        }
                                        appRate.showAppRate();
                                    } else if (appRate.policy != RetryPolicy.INCREMENTAL || count % initialCount != 0) {
                                        if (appRate.policy == RetryPolicy.EXPONENTIAL) {
                                            int step = appRate.initialLaunchCount;
                                            if (count % step == 0) {
                                                // Example with step 3: count 12 gives multiple 4,
                                                // and 4 & 3 is 0, so the prompt shows; count 9 gives
                                                // 3, and 3 & 2 is 2, so it does not.
                                                int multiple = count / step;
                                                // Show when the multiple is a power of two
                                                if ((multiple & multiple - 1) == 0) {
                                                    if (appRate.debug) {
                                                        Log.d("DicreetAppRate",
                                                                "initialLaunchCount exponential reached");
                                                    }
                                                    appRate.showAppRate();
                                                    break rateCheck;
                                                }
                                            }
                                        }
                                        if (appRate.debug) {
                                            Log.d("DicreetAppRate", "Nothing to show. initialLaunchCount: "
                                                    + appRate.initialLaunchCount + " - Current count: " + count);
                                        }
                                    } else {
                                        if (appRate.debug) {
                                            Log.d("DicreetAppRate", "initialLaunchCount incremental reached");
                                        }
                                        appRate.showAppRate();
                                    }
                                }
                            } else if (appRate.debug) {
                                Log.d("DicreetAppRate",
                                        "Date not reached. Time elapsed since installation (in sec.): "
                                                + (now.getTime() - installDate.getTime()));
                            }
                        }
                    }
                }
            }
        }

        // Loading starts here, before any isInterstitialLoaded check from the match flow.
        interstitialAd =new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(adListener);
        loadInterstitial();

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes tab positions 0 to 3; refreshMatchFragments and
        // refreshCoinDisplays cast positions 0 and 1 to MatchFragment, so those two entries must
        // stay match fragments.
        pagerAdapter.fragments.add(new VideoMatchFragment());
        pagerAdapter.titles.add(getString(R.string.call));
        pagerAdapter.fragments.add(new TextMatchFragment());
        pagerAdapter.titles.add(getString(R.string.chat));
        pagerAdapter.fragments.add(new ChatsFragment());
        pagerAdapter.titles.add(getString(R.string.history));
        pagerAdapter.fragments.add(new ProfileFragment());
        pagerAdapter.titles.add(getString(R.string.profile));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(this));
        // Set a listener that will be notified when the tab's selection state changes
        tabLayout.addOnTabSelectedListener(new TabLayoutSelectedListener(this));
        // setupWithViewPager recreates the tabs from the adapter titles, so icons can only be set
        // after it; the getTabAt indices follow the add order above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_call_small);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_message);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_call_message);
        tabLayout.getTabAt(3).setIcon(R.drawable.ic_profile);
    }

    public boolean isInterstitialLoaded() {return interstitialAd.impl.isLoaded();}

    public void showInterstitial() {interstitialAd.impl.show();}

    /**
     * Skips the request while isInterstitialLoaded() or interstitialAd.impl.isLoading() is true.
     */
    public void loadInterstitial() {
        if(!interstitialAd.impl.isLoading()
                && !interstitialAd.impl.isLoaded()) {
            interstitialAd.impl.loadAd(new AdRequest.Builder().build().networkExtras);
        }
    }

    @Override
    public void b(d.a.a.a.z billingResult, List<d.a.a.a.E> list) {

    }

    /**
     * Each call type counts separately: MATCH_TYPE_VIDEO bumps primaryTypeCount, everything else
     * bumps otherTypeCount.
     */
    public void countMatchAttempt(int callType) {
        if(callType == DefaultValues.MATCH_TYPE_VIDEO) {
            primaryTypeCount++;
        } else {
            otherTypeCount++;
        }
    }

    /**
     * Example with an interval of 3: a counter of 0, 3 or 6 gives true and 4 gives false; a
     * counter still at 0, before any countMatchAttempt, also gives true.
     */
    public boolean shouldShowInterstitial(int callType) {
        // If this is the primary call type then we use the primary counter
        return (callType == DefaultValues.MATCH_TYPE_VIDEO ?
                primaryTypeCount : otherTypeCount) % showMatchAdInterval == 0;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public void fetchUserProfile() {
        // The fetched document goes to UserProfileListener; failures are not observed.
        FirebaseFirestore.getInstance().collection("users").document(currentUser.getUid()).get().addOnSuccessListener(new UserProfileListener(this));
    }

    /**
     * Replaces the stored coin total and pushes it to the coin displays of both match tabs.
     */
    public void updateCoins(Long coins) {
        currentUser.setCoins(coins);
        refreshCoinDisplays();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 57221 is handled; -1 marks a missing coins extra, so a result carrying
        // exactly -1 is ignored as well.
        if (requestCode == 57221 && data != null && data.getLongExtra("coins", -1) != -1) {
            Long coins = data.getLongExtra("coins", -1);
            // The returned amount is added to the current balance, and a null balance counts as 0.
            // Example: a balance of 40 and an extra of 10 give 50.
            if (getCurrentUser().getCoins() != null) {
                coins += getCurrentUser().getCoins();
            }
            updateCoins(coins);
        }
        // super runs for every request code, which lets FragmentActivity pass results on to
        // fragments that asked for them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first press only sets exitPending and shows a hint; a press while it is still set
        // exits through the default Back handling.
        if(exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, R.string.touchBackAgainToExit, Toast.LENGTH_SHORT).show();
            // Posted from the main thread, so ExitResetTask runs on the main looper after 2000 ms.
            new Handler().postDelayed(new ExitResetTask(this), 2000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: calling skipNextOnlineUpdate before opening another screen makes this pause
        // skip the offline write and clear the flag, so the following onResume writes online
        // again.
        if(!suppressOnlineStatus) {
            updateOnlineStatus(0);
        } else {
            suppressOnlineStatus = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!suppressOnlineStatus) {
            updateOnlineStatus(1);
        } else {
            suppressOnlineStatus = false;
        }
    }

    public void refreshMatchFragments() {
        ((MatchFragment) pagerAdapter.getItem(0)).refresh();
        ((MatchFragment) pagerAdapter.getItem(1)).refresh();
    }

    // Shows the edited profile on the match tabs.
    public void refreshUi() {
        refreshMatchFragments();
    }

    public void finishProfileUpdate() {
        refreshUi();
    }

    public void skipNextOnlineUpdate() {
        suppressOnlineStatus = true;
    }

    public final void refreshCoinDisplays() {
        ((MatchFragment) pagerAdapter.getItem(0)).updateCoinsDisplay(currentUser.getCoins());
        ((MatchFragment) pagerAdapter.getItem(1)).updateCoinsDisplay(currentUser.getCoins());
    }

    // Accessors used by the listener classes
    public static User assignCurrentUser(MainActivity activity, User currentUser) {
        // Replaces the user without refreshing any fragment, unlike updateCoins, and returns the
        // same object.
        activity.currentUser = currentUser;
        return currentUser;
    }

    public static ListenerRegistration getMatchesListener(MainActivity activity) {
        return activity.matchesListener;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setExitPending(MainActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
        return exitPending;
    }

    public static MatchPagerAdapter getPagerAdapter(MainActivity activity) {
        return activity.pagerAdapter;
    }

    /**
     * Ignores activity and returns flag unchanged.
     */
    public static boolean returnFlag(MainActivity activity, boolean flag) {
        return flag;
    }

    public static User currentUserOf(MainActivity activity) {
        return activity.currentUser;
    }

    public static void refreshCoinsOf(MainActivity activity) {
        activity.refreshCoinDisplays();
    }

    public static TabLayout getTabLayout(MainActivity activity) {
        return activity.tabLayout;
    }
}
