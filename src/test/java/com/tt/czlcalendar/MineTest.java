/*
 * Robolectric tests that drive the mine tab of MainActivity and each screen it opens: the push
 * switch and version text, feedback by mail or FeedBackActivity, the agreement page with its error
 * and retry state, the rate dialog, MuYuActivity and the history list. Each test launches a new
 * MainActivity through launchMain, clicks a row with TestSupport.click so the main looper runs,
 * then takes the next started Intent from the shadow of the activity held in the activity field
 * and builds the target screen from it. StubServer is started once for the class, and preferences
 * are cleared before every test.
 */
package com.tt.czlcalendar;

import static android.os.Looper.getMainLooper;
import static com.tt.czlcalendar.TestSupport.await;
import static com.tt.czlcalendar.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.ListView;
import android.widget.TextView;


import com.czh.mycalendar.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.czlcalendar.fragment.CalendarFragment;
import com.tt.czlcalendar.fragment.MineFragment;
import com.tt.czlcalendar.webview.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.util.PreferenceStore;
import stubserver.StubServer;

/** Issue 11: the mine tab, the screens it opens, the wooden fish and the cached list. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The Robolectric application, used for its package manager and to open the rate prompt's own
     * preferences file.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The most recently launched MainActivity; next() reads started intents from it, so launchMain
     * must have run before next() is called.
     */
    private MainActivity activity;

    @BeforeClass
    public static void hosts() {
        // Started before any activity exists, so requests made while MainActivity is created can
        // already reach it.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // commit writes synchronously, so the cleared state is in place before the activity under
        // test reads keys such as KEY_IS_PUSH or KEY_MUYU_AUTO.
        PreferenceStore.getInstance().preferences.edit().clear().commit();
    }

    private MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs create through resume; idling the paused main looper then runs what those
        // callbacks posted before the test looks at the screen.
        shadowOf(getMainLooper()).idle();
        // Stored so next() pops started intents from this same instance.
        activity = main;
        return main;
    }

    /** The mine tab (tab 4) of the main screen. */
    private MineFragment openMine() {
        MainActivity main = launchMain();
        // Every call builds a new MainActivity, so calling openMine several times counts as
        // several launches, which the rate test depends on.
        click(main.binding.menu.tabMine);
        assertTrue(main.mineFragment.isVisible());
        return main.mineFragment;
    }

    /** The rate dialog on screen, or null. */
    private static Dialog rateDialog() {
        // getShownDialogs also keeps dialogs already dismissed, so isShowing filters those out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // btn_later is what tells the rate dialog apart from any other dialog shown.
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_later) != null) return dialog;
        }
        return null;
    }

    private Intent next() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the following start, or null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    private SharedPreferences ratePrefs() {
        // The file name must be the one the rate prompt uses, because the test seeds the launch
        // count and reads the never-show flag there.
        return app.getSharedPreferences("rate_prompt_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void mineTabKeepsPushSwitchAndShowsVersion() {
        MineFragment mine = openMine();
        assertEquals("1.0.0", mine.binding.banben.getText().toString());
        // The switch starts unchecked because setUp cleared the preferences.
        assertFalse(mine.binding.switch1.isChecked());
        click(mine.binding.switch1);
        assertTrue(PreferenceStore.getInstance().getBoolean("KEY_IS_PUSH", false));
        // A second, separate MainActivity must read the saved value back, which shows the setting
        // outlives the screen that set it.
        assertTrue(openMine().binding.switch1.isChecked());
    }

    @Test
    public void feedbackSendsMailOrOpensFeedBackActivity() {
        MineFragment mine = openMine();
        // No app resolves a mail intent yet, so the fragment falls back to FeedBackActivity and
        // shows a toast.
        click(mine.binding.llFeedback);
        Intent feedback = next();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("未检测到邮件应用，将显示客服联系方式", ShadowToast.getTextOfLatestToast());
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, feedback).setup().get();
        click(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());

        // Registers a default mail app for ACTION_SEND with type message/rfc822, so the next click
        // finds a mail client.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.isDefault = true;
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mailApp);
        click(mine.binding.llFeedback);
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the mail
        // itself is read from that extra.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void agreementOpensInWebViewAndPrivacyInBrowser() {
        MineFragment mine = openMine();
        click(mine.binding.xieyi);
        Intent web = next();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The agreement URL reaches WebViewActivity in the intent and is loaded into its webView.
        assertEquals("https://www.app.example/rilixy.html", shadowOf(page.webView).getLastLoadedUrl());
        // The spinner is still up because nothing has called onPageFinished yet.
        assertEquals(View.VISIBLE, page.binding.webLoadingSpinner.getVisibility());

        click(mine.binding.yinsi);
        // The privacy row does not use the in-app page; it hands its URL to an outside browser
        // through ACTION_VIEW.
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.app.example/dzrl.html", browser.getDataString());
    }

    @Test
    public void webPageErrorStaysUntilRetryReloads() {
        String url = "https://www.app.example/rilixy.html";
        // The page URL travels in the web_url extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("web_url", url)).setup().get();
        // A minimal request object; only getUrl and isForMainFrame matter, marking the failure as
        // one of the page itself.
        WebResourceRequest mainFrame = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // Order matters here: onPageFinished arrives after the error, and the error state must
        // still be showing once it has run.
        shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, mainFrame, null);
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url);
        assertEquals(View.VISIBLE, page.binding.webLoadingState.getVisibility());
        assertEquals(View.VISIBLE, page.binding.webRetryBtn.getVisibility());
        assertEquals("加载失败，请重试", page.binding.webLoadingText.getText().toString());

        // Loading a different URL first means the next getLastLoadedUrl can only match if the
        // retry click itself reloaded the page.
        page.webView.loadUrl("about:blank");
        click(page.binding.webRetryBtn);
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.binding.webRetryBtn.getVisibility());
        assertEquals("正在重新加载...", page.binding.webLoadingText.getText().toString());
    }

    @Test
    public void rateDialogFromRowAndByItselfAfterFiveLaunches() {
        // With the count seeded at 3, the openMine calls below are launches 4 to 9: no dialog on
        // 4, the dialog on 5, none on 6 and 7 after Later, the dialog again on 8, and none on 9
        // after Never.
        ratePrefs().edit().putInt("rate_prompt_launch_count", 3).commit();
        openMine();
        assertNull(rateDialog());
        openMine();
        click(rateDialog().findViewById(R.id.btn_later));
        assertNull(rateDialog());
        openMine();
        openMine();
        assertNull(rateDialog());
        MineFragment mine = openMine();
        click(rateDialog().findViewById(R.id.btn_never));
        assertTrue(ratePrefs().getBoolean("rate_prompt_never_show", false));
        openMine();
        assertNull(rateDialog());

        // The rate row opens the dialog even though the never-show flag is set.
        click(mine.binding.llRate);
        Dialog dialog = rateDialog();
        click(dialog.findViewById(R.id.btn_rate));
        assertFalse(dialog.isShowing());
        // mine belongs to an earlier launch than the one now in the activity field, so the started
        // intent is read from mine's own activity instead of next().
        assertEquals("market://details?id=com.czh.mycalendar",
                shadowOf(mine.requireActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void woodenFishKnocksCountsAndKeepsItsSetting() {
        // ShadowMediaPlayer only prepares data sources it has been given; this registers the raw
        // background track's URI with a 500 ms duration and no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                        Uri.parse("android.resource://com.czh.mycalendar/" + R.raw.muyu_bg)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        click(openMine().binding.getRoot().findViewById(R.id.ll_muyu));
        Intent intent = next();
        assertEquals(MuYuActivity.class.getName(), intent.getComponent().getClassName());
        MuYuActivity muyu = Robolectric.buildActivity(MuYuActivity.class, intent).setup().get();
        // Idling lets the background player's prepare and start run before isPlaying is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(muyu.bgPlayer.isPlaying());

        // One tap adds one to the merit count and plays the knock sound through soundPool.
        click(muyu.binding.actMuyuLlClick);
        assertEquals("功德：1", muyu.binding.actMuyuTvGongDe.getText().toString());
        assertTrue(shadowOf(muyu.soundPool).wasResourcePlayed(R.raw.muyu_knock));

        click(muyu.binding.actMuyuIvSetting);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The audio entry of the settings popup turns on KEY_MUYU_AUTO.
        click(popup.findViewById(R.id.dialog_muyu_controller_audio));
        assertTrue(PreferenceStore.getInstance().getBoolean("KEY_MUYU_AUTO", false));
        click(popup.findViewById(R.id.dialog_muyu_controller_finish));
        assertFalse(popup.isShowing());
        // Advancing the fake clock by one second lets the automatic mode knock once more, taking
        // the count from 1 to 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("功德：2", muyu.binding.actMuyuTvGongDe.getText().toString());

        click(muyu.binding.actMuyuIvBack);
        assertTrue(muyu.isFinishing());
    }

    @Test
    public void historyRowListsTodaysEventsFromTheHistoryHost() {
        Calendar today = Calendar.getInstance();
        // The key is the zero-padded month and day of today, e.g. month 3, day 7 gives "0307",
        // matching how StubServer.HISTORY is keyed.
        String key = String.format("%02d%02d", today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        JsonObject event = new JsonObject();
        event.addProperty("title", "中华人民共和国成立");
        event.addProperty("lsdate", "1949-10-01");
        JsonArray events = new JsonArray();
        events.add(event);
        StubServer.HISTORY.put(key, events);
        // Both caches are emptied so the calendar tab really asks the host, and waiting on
        // cachedItems proves this run filled it.
        CalendarFragment.historyCache.evictAll();
        MyApplication.cachedItems.clear();

        MineFragment mine = openMine();   // the calendar tab has asked the history host for today
        // The request runs off the main thread, so the test waits for its result to be posted.
        await(() -> !MyApplication.cachedItems.isEmpty());
        // Removed from the host once cached, so the list screen can only show the items kept in
        // MyApplication.cachedItems.
        StubServer.HISTORY.remove(key);
        click(mine.binding.getRoot().findViewById(R.id.ll_history_today));
        Intent intent = next();
        assertEquals(MorejiriActivity.class.getName(), intent.getComponent().getClassName());
        MorejiriActivity list = Robolectric.buildActivity(MorejiriActivity.class, intent).setup().get();
        // The header shows month and day without padding, e.g. "3/7".
        assertEquals((today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DATE),
                ((TextView) list.findViewById(R.id.data2)).getText().toString());
        ListView listView = list.findViewById(R.id.lisListView);
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        // Each row joins the event's date and title with a newline.
        assertEquals("1949-10-01\n中华人民共和国成立",
                ((TextView) row.findViewById(R.id.lishi_name)).getText().toString());
    }
}
