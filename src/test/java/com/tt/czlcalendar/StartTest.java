/*
 * Robolectric tests of the start path: the launcher activity named in the manifest, the
 * first-launch permission dialog, SDK start-up, the hop to MainActivity, its tabs, back key and
 * location-denied toast, and the sample splash screen. freshInstall resets preferences and the
 * static SDK hooks before every test. launch builds whatever activity an intent names, and
 * nextStarted pumps the main looper until that screen starts its successor. openMain and
 * openMainController mark the first start as done and follow the hop from the launcher; they are
 * static and package-private, so other tests in the package can call them.
 */
package com.tt.czlcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.czh.mycalendar.R;
import com.tt.czlcalendar.splash.SplashActivityExample;
import com.tt.czlcalendar.splash.SplashAdLoader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.splash.SdkCallbackHolder;
import app.util.PreferenceStore;
import dialog.PermissionRequestDialog;
import stubserver.StubServer;

/** Issue 6: the start, from the manifest's launcher to the five-tab main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void hosts() {
        // Started once for the class, before any activity makes a request.
        StubServer.start();
    }

    @Before
    public void setUp() {
        freshInstall();
    }

    /** The app's state as on a fresh install: no preferences, no SDK callback, no splash ad, no OAID. */
    static void freshInstall() {
        // These are static or stored values, so without this reset something set by one test would
        // carry into the next.
        PreferenceStore.getInstance().preferences.edit().clear().commit();
        SdkCallbackHolder.callback = null;
        TTAdNative.fillSplash(null);
        MdidSdkHelper.setDeviceOaid(null);
    }

    static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The manifest's launcher, started as Android starts it. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the test follows whichever activity
        // is marked as launcher.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper until the activity starts another one (at most 5 s). */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // 100 rounds with a 50 ms sleep give about 5 s; the sleep lets background threads post to
        // the main looper before the next idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        // null means nothing was started within the limit.
        return null;
    }

    static ActivityController<MainActivity> openMainController() throws Exception {
        // Marking the first start as done skips the permission dialog, so the launcher goes
        // straight on to MainActivity.
        PreferenceStore.getInstance().putBoolean("KEY_IS_FIRST", false);
        // MainActivity is built from the very intent the launcher started, extras included.
        return Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup();
    }

    static MainActivity openMain() throws Exception {
        return openMainController().get();
    }

    @Test
    public void applicationCountsTheFirstStart() throws Exception {
        // The Robolectric application is MyApplication, which stores itself in instance.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        // Setting the flag first means only the launch below can have cleared it.
        SplashAdLoader.coldStartPending = true;
        launch();
        assertFalse("ActivityCounter saw the first start", SplashAdLoader.coldStartPending);
    }

    @Test
    public void firstLaunchAgreeStartsSdksThenMainWithoutAd() throws Exception {
        // The OAID is set before launch so the agree path can read it and store it under KEY_OAID.
        MdidSdkHelper.setDeviceOaid("oaid-123");
        Activity splash = launch();
        assertTrue(splash instanceof CSJSplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRequestDialog && dialog.isShowing());
        dialog.findViewById(R.id.diolog_permission_tips_btn_agree).performClick();
        // Agreeing clears KEY_IS_FIRST at once, before the looper is run.
        assertFalse(PreferenceStore.getInstance().getBoolean("KEY_IS_FIRST", true));
        Intent next = nextStarted(splash);
        // SDK readiness and the stored OAID are checked only after nextStarted, since they come
        // from work run while the looper is pumped.
        assertTrue(TTAdSdk.isSdkReady());
        assertEquals("oaid-123", PreferenceStore.getInstance().getString("KEY_OAID"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void privacyLinksOpenPagesAndCancelClosesApp() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_user_Agreement opens the privacy page and tv_user_xieyi the agreement page; each
        // getNextStartedActivity consumes the intent it returns.
        dialog.findViewById(R.id.tv_user_Agreement).performClick();
        assertEquals("https://www.calendar-app.example/privacy.html", shadowOf(splash).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.tv_user_xieyi).performClick();
        assertEquals("https://www.calendar-app.example/agreement.html", shadowOf(splash).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Cancel finishes the splash without starting anything.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        PreferenceStore.getInstance().putBoolean("KEY_IS_FIRST", false);
        Activity splash = launch();
        // A later launch shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchAndLastTabReturns() throws Exception {
        MainActivity main = openMain();
        // A new MainActivity starts on the index tab with the huangli fragment hidden.
        assertTrue(main.binding.menu.tabIndex.isSelected());
        assertFalse(main.indexFragment.isHidden());
        assertTrue(main.huangliFragment.isHidden());

        main.binding.menu.tabHuangli.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.binding.menu.tabHuangli.isSelected());
        assertFalse(main.binding.menu.tabIndex.isSelected());
        assertFalse(main.huangliFragment.isHidden());
        assertTrue(main.indexFragment.isHidden());

        main.binding.menu.tabMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second MainActivity opens on the mine tab, so the last selected tab is kept and
        // restored.
        MainActivity again = openMain();
        assertTrue(again.binding.menu.tabMine.isSelected());
        assertFalse(again.mineFragment.isHidden());
        assertTrue(again.indexFragment.isHidden());
    }

    @Test
    public void backClosesTaskAndDeniedLocationShowsToast() throws Exception {
        MainActivity main = openMain();
        // Request code 1 with -1 (PackageManager.PERMISSION_DENIED) for fine location yields the
        // weather toast.
        main.onRequestPermissionsResult(1, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{-1});
        assertEquals("天气需要获取本地位置才能使用", ShadowToast.getTextOfLatestToast());
        // onKeyDown returns true, meaning the back key is consumed, and the activity finishes.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void splashExampleAsksOnceThenGoesToMain() throws Exception {
        Activity first = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivityExample.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRequestDialog && dialog.isShowing());
        dialog.findViewById(R.id.diolog_permission_tips_btn_agree).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(first).getComponent().getClassName());

        // After the agree click on the first launch, a second launch goes straight to MainActivity
        // with no dialog and finishes itself.
        Activity later = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivityExample.class));
        assertEquals(MainActivity.class.getName(), nextStarted(later).getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
