/*
 * Robolectric tests of the app's background work: remote config at start, the activation report
 * after a splash ad and its fallback on the main screen, interstitial timing and app state, and
 * usage counters. StubServer records every request it answers, and count compares those records
 * before and after an action. freshProcessClient clears ApiClient's static state around every test
 * so each app start builds a new client, and setUp gives every test a fresh install that counts as
 * installed right now.
 */
package com.tt.czlcalendar;

import static com.tt.czlcalendar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.czh.mycalendar.R;
import com.tt.czlcalendar.fragment.CalendarFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.remote.ApiClient;
import app.remote.MarkConfigApi;
import app.util.PreferenceStore;
import interstitial.SmartInterstitialManager;
import stubserver.StubServer;

/** Issue 13: the work the app does in the background, its hosts answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Request keys in the form StubServer records them, a host followed by a path, matched by
     * exact equality in count.
     */
    private static final String CONFIG = "/stepapp.example/step/HealthStep/api/encrypt/lb/configure/initByMark";
    private static final String ACTIVATION = "/trail.e.mi.com/v4/api/inexact";

    /**
     * The current test's Robolectric application, used for its SharedPreferences and package
     * manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /** CONFIG requests the server had answered before this test's app start. */
    private static long configsBeforeStart;

    /** ApiClient as a new process has it, so the next app start builds its client against the server. */
    @BeforeClass
    public static void freshProcessClient() {
        StubServer.start();
        // These fields are static, so without this reset a client built during an earlier test
        // would be reused by the next app start.
        ApiClient.retrofit = null;
        ApiClient.service = null;
        ApiClient.baseUrl = "https://stepapp.example/step/HealthStep/";
        // Taken after the reset, so a test compares against the count at the end of the previous
        // test and not against the whole run.
        configsBeforeStart = count(CONFIG);
    }

    @After
    public void tearDown() {
        // Repeating the reset after each test restores the base URL and refreshes
        // configsBeforeStart for the next test's app start.
        freshProcessClient();
    }

    @Before
    public void setUp() {
        StartTest.freshInstall();
        // installed just now
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
    }

    private static long count(String path) {
        // The list holds every request since StubServer started and repeats count twice, which is
        // why the tests compare before and after values instead of absolute counts.
        return StubServer.REQUESTS.stream().filter(path::equals).count();
    }

    @Test
    public void remoteConfigAtStartTakesErrorPath() throws Exception {
        // Waits on the log line and not on the request list, because the line is written only once
        // the failure has been handled.
        await(() -> ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(l -> l.msg.contains("getConfig: 网络请求失败且无本地缓存")));
        assertTrue(StubServer.REQUESTS.contains(CONFIG));
        // an unreachable host logs the same line: this start's own request reached the server, whose error was handled
        assertTrue(count(CONFIG) > configsBeforeStart);
        // The log must also carry the server's error text, which shows the response came from
        // StubServer and not from a connection failure.
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(l -> l.msg.contains("stand-in server: no signing key")));
        // Nothing was stored under KEY_INIT_CONFIG, so ConfigCache.getConfigList would return an
        // empty list.
        assertEquals("", PreferenceStore.getInstance().getString("KEY_INIT_CONFIG"));
    }

    @Test
    public void splashAdAboveThresholdReportsActivationOnce() throws Exception {
        long before = count(ACTIVATION);
        // An OAID and a splash price of 12000.5 are set before launch, so the splash ad the SDK
        // returns is priced above the reporting threshold.
        MdidSdkHelper.setDeviceOaid("oaid-1");
        TTAdNative.fillSplash("12000.5");
        Activity splash = StartTest.launch();
        // Tapping Agree runs SplashDialogCallback.onAgree, which starts the SDKs and with them the
        // splash ad load.
        ShadowDialog.getLatestDialog().findViewById(R.id.diolog_permission_tips_btn_agree).performClick();
        await(() -> count(ACTIVATION) == before + 1);
        // the report's base URL serves another interface as that interface
        assertTrue(ApiClient.createService(MarkConfigApi.class, "https://trail.e.mi.com/") instanceof MarkConfigApi);
        // The stored price is 12000, the ad price without its fractional part.
        assertEquals(12000L, PreferenceStore.getInstance().preferences.getLong("KEY_LAST_SPLASH_ECPM", 0));
        assertTrue(PreferenceStore.getInstance().getBoolean("KEY_IS_UPLOAD_OPPO", false));

        SharedPreferences revenue = app.getSharedPreferences("ad_revenue_monitor", 0);
        assertEquals(1, revenue.getInt("today_shows_splash", 0));
        ViewGroup container = splash.findViewById(R.id.splash_container_csj);
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        // Clicking the ad view counts one click in ad_revenue_monitor; clicking its second child
        // then leads on to MainActivity.
        adView.performClick();
        assertEquals(1, revenue.getInt("today_clicks_splash", 0));
        adView.getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // the main screen's fallback finds the report already sent
        StartTest.openMain();
        // Six seconds of looper time cover the fallback due at 5 s; the short real sleep leaves
        // time for a request from a background thread to reach the server before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(300);
        assertEquals(before + 1, count(ACTIVATION));
    }

    @Test
    public void splashAdBelowThresholdReportsNothing() throws Exception {
        long before = count(ACTIVATION);
        MdidSdkHelper.setDeviceOaid("oaid-1");
        // A price of 9000 is below the threshold: it is still saved, but neither the activation
        // request nor the upload flag follows.
        TTAdNative.fillSplash("9000");
        StartTest.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.diolog_permission_tips_btn_agree).performClick();
        // Waiting for the saved price shows the splash ad was handled before the absence of a
        // report is checked.
        await(() -> PreferenceStore.getInstance().preferences.getLong("KEY_LAST_SPLASH_ECPM", 0) == 9000L);
        Thread.sleep(300);
        assertEquals(before, count(ACTIVATION));
        assertFalse(PreferenceStore.getInstance().getBoolean("KEY_IS_UPLOAD_OPPO", false));
    }

    @Test
    public void fallbackRetriesUntilOaidArrives() throws Exception {
        long before = count(ACTIVATION);
        // A price above the threshold is stored in advance, as if a splash ad had already been
        // shown, so only the OAID is missing.
        PreferenceStore.getInstance().putLong("KEY_LAST_SPLASH_ECPM", 12000L);
        StartTest.openMain();
        // no OAID yet: the fallback at 5 s asks for one and tries again every 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(before, count(ACTIVATION));
        MdidSdkHelper.setDeviceOaid("oaid-late");
        // Ten more seconds give the retry loop at least one attempt with the OAID now available.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("oaid-late", PreferenceStore.getInstance().getString("KEY_OAID"));
        await(() -> count(ACTIVATION) == before + 1);
    }

    @Test
    public void luckTabStartsTimeTriggersPreloadAndStateReports() throws Exception {
        ActivityController<MainActivity> controller = StartTest.openMainController();
        MainActivity main = controller.get();
        CalendarFragment.coldSplashFinished = true;
        main.binding.menu.tabLuck.performClick();
        // Checked right after the click, so the manager is initialized synchronously by opening
        // the luck tab.
        assertTrue(SmartInterstitialManager.getInstance().initialized);
        SharedPreferences acquisition = app.getSharedPreferences("smart_ad_acquisition", 0);
        await(() -> acquisition.getInt("interstitial_preload_success_total", 0) > 0);

        SharedPreferences smart = app.getSharedPreferences("smart_interstitial_v2", 0);
        // Looper time adds up, so the time-based counter reads 1, 2 and 3 after 2, 10 and 15
        // minutes in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, smart.getInt("behavior_time_based", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertEquals(2, smart.getInt("behavior_time_based", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(3, smart.getInt("behavior_time_based", 0));

        // Pausing and resuming the activity store the AppState names BACKGROUND and FOREGROUND
        // under last_app_state.
        controller.pause();
        assertEquals("BACKGROUND", smart.getString("last_app_state", null));
        controller.resume();
        assertEquals("FOREGROUND", smart.getString("last_app_state", null));
    }

    @Test
    public void usageCountersAsKept() throws Exception {
        // the calendar opens on 1 January, a day the history host has events for
        PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_YEAR", 2024);
        PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_MONTH", 1);
        PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_DAY", 1);
        // Clearing the history cache makes the calendar fetch that day's events from the server,
        // which the history_views wait below depends on.
        CalendarFragment.historyCache.evictAll();
        MainActivity main = StartTest.openMain();
        // Two starts on the same day give a launch count of 2 but leave consecutive_days at 1.
        StartTest.openMain();
        assertEquals(2, app.getSharedPreferences("rate_prompt_prefs", 0).getInt("rate_prompt_launch_count", 0));
        SharedPreferences achievements = app.getSharedPreferences("achievements", 0);
        assertEquals(1, achievements.getInt("consecutive_days", 0));
        assertTrue(achievements.getBoolean("daily_user", false));
        // Each tab click counts as one function use, so the two clicks give 2.
        main.binding.menu.tabMine.performClick();
        main.binding.menu.tabHuangli.performClick();
        assertEquals(2, achievements.getInt("function_uses", 0));
        await(() -> achievements.getInt("history_views", 0) >= 1);
    }
}
