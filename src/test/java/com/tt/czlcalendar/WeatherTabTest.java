/*
 * Robolectric tests of the forty-day weather tab in MainActivity: getting a city from a location
 * fix, a typed name, a saved preference or a default when permission or location is missing; the
 * forecast filling text, charts, calendar cells and the rain animation; linked chart highlights;
 * and the loading, empty, error, retry and pull-to-refresh states. open builds MainActivity and
 * selects the weather tab, keeping controller, activity and fragment in fields the helpers read.
 * Network work runs off the main thread, so tests wait with waitFor, which advances the fake clock
 * and sleeps until loaded or another condition holds. Expected values come from forecast, which
 * reads the same StubServer endpoint.
 */
package com.tt.czlcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.czh.mycalendar.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.gson.Gson;
import com.tt.czlcalendar.chart.FortyWeatherBean;
import com.tt.czlcalendar.fragment.FortyDayWeatherFragment;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.CommonUtils;
import app.util.PreferenceStore;
import dialog.PermissionExplanationDialog;
import stubserver.StubServer;

/** 40日天气标签页（Issue 10）：城市、预报、图表联动、加载/错误状态、重试与下拉刷新。 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    /**
     * Kept so a test can pause and resume the activity, as after a system permission prompt.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The tab under test; loaded and every view check read it.
     */
    private FortyDayWeatherFragment fragment;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void clearCity() {
        PreferenceStore.getInstance().preferences.edit().clear().commit();
        // defaultPrefix is static, so it is reset here to keep one test's value out of the next.
        CommonUtils.defaultPrefix = "";
    }

    @After
    public void restoreHost() {
        // The network-error test points czl.stubHost at a failing address, and a start() call is
        // what makes requests succeed again there, so each test ends with a working host.
        StubServer.start();
    }

    // ---- 1. 城市 ----

    @Test
    public void locationFixIsTurnedIntoCity() {
        // Grants both fine and coarse location; the simulated fix must end up saved as the default
        // city.
        locateInGuangzhou(allowWith(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals("广州", PreferenceStore.getInstance().getString("KEY_WEATHER_DEFAULT_CITY"));
    }

    @Test
    public void deniedPermissionOffersChoiceOrDefault() {
        // No permission is granted, so the Allow click leads to a system request that the test
        // then answers.
        allowWith();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission is denied, whatever list the app asked for.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要定位权限", shadowOf(choice).getTitle().toString());
        // the screen resumes after the system's prompt: the explanation is not shown again over the choice
        controller.pause().resume();
        idle();
        // getShownDialogs keeps dismissed dialogs too, so a count of 1 means only the explanation
        // from open was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PermissionExplanationDialog).count());
        assertEquals("选择城市", choice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button takes the default city and loads its weather.
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(this::loaded);
        assertEquals("北京市", PreferenceStore.getInstance().getString("KEY_WEATHER_DEFAULT_CITY"));
    }

    @Test
    public void approximateLocationAloneIsEnoughToLocate() {
        // Only coarse location is granted; the answer below denies fine and grants coarse, and the
        // fix must still produce a city.
        LocationManager lm = allowWith(Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean coarse = Manifest.permission.ACCESS_COARSE_LOCATION.equals(request.requestedPermissions[i]);
            results[i] = coarse ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        locateInGuangzhou(lm);
    }

    @Test
    public void locationOffOffersChoiceOrDefault() {
        // Permission is granted and both providers are off before open, so the tab goes straight
        // to the location-off dialog with no explanation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        open();
        AlertDialog off = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位服务未开启", shadowOf(off).getTitle().toString());
        assertEquals("选择城市", off.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        off.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(this::loaded);
        assertEquals("北京", text(fragment.cityTextView));
    }

    @Test
    public void typedCityIsSavedAndUsed() {
        open();
        Dialog explanation = ShadowDialog.getLatestDialog();
        // Cancelling the explanation leads to the manual city dialog.
        explanation.findViewById(R.id.btn_cancel).performClick();
        idle();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择城市", shadowOf(input).getTitle().toString());
        ((EditText) shadowOf(input).getView()).setText(" 杭州 ");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(this::loaded);
        assertEquals("杭州", PreferenceStore.getInstance().getString("KEY_WEATHER_DEFAULT_CITY"));
        assertEquals("杭州", text(fragment.cityTextView));
    }

    // ---- 1+2. 保存的城市直接使用；预报 ----

    @Test
    public void savedCityForecastFillsCalendarPanelChartsAndCounters() throws Exception {
        // A saved city bypasses the permission flow, which the check for no explanation dialog
        // confirms.
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "上海");
        open();
        waitFor(this::loaded);
        assertEquals("上海", text(fragment.cityTextView));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof PermissionExplanationDialog));
        // Expected values are fetched from StubServer on the test thread; index 0 is today.
        List<FortyWeatherBean.WeatherDataBean> days = forecast("上海");
        FortyWeatherBean.WeatherDataBean today = days.get(0);

        assertEquals(today.getWea(), text(fragment.todayWeatherTextView));
        assertEquals(today.getTem1() + "°", text(fragment.todayTempTextView));
        assertEquals(today.getAir_level(), text(fragment.airQualityTextView));
        assertEquals(today.getHumidity(), text(fragment.todayHumidityTextView));
        assertEquals(today.getWin(), text(fragment.todayWindTextView));
        assertEquals(today.getRain_day(), text(fragment.todayRainTextView));

        // rain counts days whose wea_img is yu or lei; warm counts days whose tem1 beats the day
        // before, e.g. 20, 22, 21, 23 gives 2.
        int rain = 0, warm = 0;
        for (int i = 0; i < days.size(); i++) {
            if ("yu".equals(days.get(i).getWea_img()) || "lei".equals(days.get(i).getWea_img())) rain++;
            if (i > 0 && Float.parseFloat(days.get(i).getTem1()) > Float.parseFloat(days.get(i - 1).getTem1())) warm++;
        }
        assertEquals(rain + "天有雨", text(fragment.rainCountTextView));
        assertEquals(warm + "天升温", text(fragment.warmCountTextView));
        assertEquals(40, fragment.tempChart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(40, fragment.rainChart.getData().getDataSetByIndex(0).getEntryCount());
        // 雨量图放大2倍，画出前20天：有雨的日子用正常图标，无雨的用小图标；x轴每3天一个"月/日"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 动画结束
        // The chart must already be laid out, since Drawn sizes its bitmap from the view.
        Drawn drawn = new Drawn(fragment.rainChart);
        assertEquals(20, drawn.bitmaps.size());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            boolean rainyDay = days.get(i).getWea_img().matches("yu|lei");
            assertEquals(rainyDay ? fragment.rainBitmapNormal : fragment.rainBitmapSmall, drawn.bitmaps.get(i));
            // Labels fall on days 0, 3, 6 through 18, so seven labels for the twenty drawn days.
            if (i % 3 == 0) labels.add(LocalDate.parse(days.get(i).getDate()).toString("M/d"));
        }
        // Comparing the whole list means the chart draws no text besides these labels, in this
        // order.
        assertEquals(labels, drawn.texts);

        // 日历：今天起40天内的格子显示当天的温度和天气
        int withWeather = 0;
        for (int i = 0; i < fragment.calendarView.getChildCount(); i++) {
            View cell = fragment.calendarView.getChildAt(i);
            // Hidden cells are skipped; each visible cell carries its LocalDate as its tag.
            if (cell.getVisibility() != View.VISIBLE) continue;
            LocalDate date = (LocalDate) cell.getTag();
            // index is the day offset from today; cells before today or 40 or more days ahead must
            // show no temperature.
            int index = org.joda.time.Days.daysBetween(new LocalDate(), date).getDays();
            TextView temp = cell.findViewById(R.id.high_temp_tv);
            TextView word = cell.findViewById(R.id.weather_tv);
            if (index < 0 || index >= 40) {
                assertEquals("", text(temp));
                continue;
            }
            FortyWeatherBean.WeatherDataBean day = days.get(index);
            // Low then high, e.g. tem2 18 and tem1 25 give "18°-25°".
            assertEquals(day.getTem2() + "°-" + day.getTem1() + "°", text(temp));
            // For wu, yun, yin and qing the word is INVISIBLE, which keeps its space in the cell,
            // rather than GONE.
            boolean wordShown = !day.getWea_img().matches("wu|yun|yin|qing");
            assertEquals(wordShown ? View.VISIBLE : View.INVISIBLE, word.getVisibility());
            if (wordShown) {
                assertEquals(day.getWea(), text(word));
                assertTrue(word.getMaxWidth() > 0);
            }
            withWeather++;
        }
        // At least one cell must fall inside the forecast, so the loop did not pass without
        // checking anything.
        assertTrue(withWeather > 0);

        // 雨滴动画随今日天气
        boolean rainy = today.getWea_img().matches("yu|lei|baoyu|dabaoyu");
        // The animation is shown and running only when today's wea_img is yu, lei, baoyu or
        // dabaoyu.
        assertEquals(rainy ? View.VISIBLE : View.GONE, fragment.rainAnimationView.getVisibility());
        assertEquals(rainy, fragment.rainAnimationView.running);
        // Called directly, so the drop count for this input is checked whatever today's weather
        // is.
        fragment.updateRainAnimation("yu", "大雨");
        assertTrue(fragment.rainAnimationView.running);
        assertEquals(120, fragment.rainAnimationView.dropCount);
    }

    @Test
    public void recreatedViewShowsTheKeptForecastAgain() throws Exception {
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "上海");
        open();
        waitFor(this::loaded);
        String wea = forecast("上海").get(0).getWea();
        // Detaching and attaching rebuilds the fragment's views while keeping the same fragment
        // instance, so the forecast it holds must fill the new views.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(() -> wea.equals(text(fragment.todayWeatherTextView)) && fragment.loadingLayout.getVisibility() == View.GONE);
        assertEquals("上海", text(fragment.cityTextView));
    }

    // ---- 3. 图表联动 ----

    @Test
    public void tapOnEitherChartHighlightsTheDayOnBothWithMarker() throws Exception {
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "上海");
        open();
        waitFor(this::loaded);
        List<FortyWeatherBean.WeatherDataBean> days = forecast("上海");

        tap(fragment.tempChart, 3);
        // A tap on one chart must set the same x highlight on both.
        assertEquals(3f, fragment.tempChart.getHighlighted()[0].getX(), 0f);
        assertEquals(3f, fragment.rainChart.getHighlighted()[0].getX(), 0f);
        // Drawing refreshes the marker's content from the highlighted entry, which has to happen
        // before its date is read.
        new Drawn(fragment.tempChart);
        TextView markerDate = fragment.tempChart.getMarker().findViewById(R.id.date_tv);
        // The marker uses a zero-padded month and day.
        assertEquals(LocalDate.parse(days.get(3).getDate()).toString("MM月dd日"), text(markerDate));

        tap(fragment.rainChart, 6);
        assertEquals(6f, fragment.rainChart.getHighlighted()[0].getX(), 0f);
        assertEquals(6f, fragment.tempChart.getHighlighted()[0].getX(), 0f);
    }

    // ---- 4. 加载、错误、重试、下拉刷新 ----

    @Test
    public void unknownCityShowsApiError() {
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "火星");
        open();
        // The error layout is added to the hierarchy only on error, so a non-null parent means it
        // is shown.
        waitFor(() -> fragment.errorLayout.getParent() != null);
        assertEquals(View.GONE, fragment.scrollView.getVisibility());
        assertTrue(text(fragment.errorDescView).startsWith("天气数据获取失败 (城市名称错误"));
    }

    @Test
    public void emptyForecastShowsEmptyStateAndRetryAsksAgain() {
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "拉萨"); // 数据文件中无气候数据
        open();
        waitFor(() -> fragment.emptyLayout.getParent() != null);
        assertEquals(View.GONE, fragment.scrollView.getVisibility());
        assertEquals("暂无天气数据", text((TextView) fragment.emptyLayout.getChildAt(0)));
        // Counts requests to the weather path so far, so the retry can be shown to make exactly
        // one more.
        long asked = StubServer.REQUESTS.stream().filter("/gfeljm.tianqiapi.com/api"::equals).count();

        fragment.emptyLayout.getChildAt(1).performClick(); // 重试
        // The loading state appears as soon as retry is clicked, before any answer arrives.
        assertEquals(View.VISIBLE, fragment.loadingLayout.getVisibility());
        waitFor(() -> fragment.emptyLayout.getParent() != null);
        assertEquals(asked + 1, StubServer.REQUESTS.stream().filter("/gfeljm.tianqiapi.com/api"::equals).count());
    }

    @Test
    public void networkErrorThenRetryAndSwipeRefresh() throws Exception {
        // Points requests at an address where the connection fails, giving the network error
        // state; restoreHost undoes this after the test.
        System.setProperty("czl.stubHost", "http://127.0.0.1:1");
        PreferenceStore.getInstance().putString("KEY_WEATHER_DEFAULT_CITY", "上海");
        open();
        waitFor(() -> fragment.errorLayout.getParent() != null);
        assertEquals("网络连接失败，请检查网络", text(fragment.errorDescView));

        // The working host is back before retry, so the retry can load.
        StubServer.start();
        fragment.retryButton.performClick();
        assertEquals(View.VISIBLE, fragment.loadingLayout.getVisibility());
        assertEquals("正在加载天气信息...", text(fragment.loadingText));
        waitFor(this::loaded);
        assertEquals(null, fragment.errorLayout.getParent());
        assertEquals(View.VISIBLE, fragment.scrollView.getVisibility());

        // SwipeRefreshLayout offers no public way to fire its listener, so its private mListener
        // field is read and onRefresh is called as a pull would, after setRefreshing(true) sets
        // the same visible state.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.swipeLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeLayout)).onRefresh();
        // requesting is set at once inside onRefresh.
        assertTrue(fragment.requesting);
        // Both the request flag and the spinner must clear when the answer is handled.
        waitFor(() -> !fragment.requesting && !fragment.swipeLayout.isRefreshing());
        assertEquals(View.GONE, fragment.loadingLayout.getVisibility());
    }

    // ---- helpers ----

    /** 启动主界面并切到天气标签（第3个） */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        activity = main;
        // Selecting the weather tab is what creates or shows weatherFragment, so it is read only
        // after the click and idle.
        main.binding.menu.tabWeather.performClick();
        idle();
        fragment = main.weatherFragment;
        assertTrue(fragment.isVisible());
    }

    /** 把视图画到一块画布上，记下画出的图片和文字 */
    private static final class Drawn extends Canvas {
        /**
         * Only the four-argument drawBitmap and drawText(String, x, y, Paint) overloads are
         * recorded; draws through other overloads are not.
         */
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        Drawn(View view) {
            // The bitmap takes the view's size, so the view must be laid out; a zero width or
            // height makes createBitmap fail.
            super(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
            // draw runs synchronously, so both lists are complete when the constructor returns.
            view.draw(this);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(bitmap);
            // The call still goes on to super so drawing proceeds as normal.
            super.drawBitmap(bitmap, left, top, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    /** 点击图表上第 index 天的点 */
    private static void tap(Chart<?> chart, int index) {
        Entry entry = chart.getData().getDataSetByIndex(0).getEntryForIndex(index);
        // The left axis transformer turns the entry's x and y into screen pixels, so the tap lands
        // on that day's point.
        MPPointD px = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(entry.getX(), entry.getY());
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) px.x, (float) px.y, 0));
        // A down and an up 50 ms apart at the same point make a tap the chart turns into a
        // highlight.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) px.x, (float) px.y, 0));
        idle();
    }

    /** 说明弹窗后授予 granted 并点"允许"；返回开着网络定位的 LocationManager */
    private LocationManager allowWith(String... granted) {
        open();
        explanationThenLocationDialog();
        // Only the listed permissions are granted, and before Allow is clicked, so the app's check
        // sees exactly them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled so a location request can be served by it.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_allow).performClick();
        idle();
        return lm;
    }

    /** 网络定位到广州：天气加载完，城市是广州 */
    private void locateInGuangzhou(LocationManager lm) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        // The simulated fix goes to the network provider enabled in allowWith.
        shadowOf(lm).simulateLocation(fix);
        waitFor(this::loaded);
        assertEquals("广州", text(fragment.cityTextView));
    }

    private void explanationThenLocationDialog() {
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation instanceof PermissionExplanationDialog);
        explanation.findViewById(R.id.btn_confirm).performClick();
        idle();
        // The Allow button belongs to the location dialog shown after the explanation is
        // confirmed.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_allow));
    }

    private boolean loaded() {
        // Loaded means both data fields are set, no request is running and the loading layout is
        // gone.
        return fragment.weatherList != null && fragment.todayWeather != null && !fragment.requesting
                && fragment.loadingLayout.getVisibility() == View.GONE;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 网络请求在后台线程：推进主线程消息并等待，最多10秒 */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so one already true returns without moving the clock.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Unlike TestSupport.await, each round also moves the fake clock 20 ms, so delayed
            // posts such as animations run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<FortyWeatherBean.WeatherDataBean> forecast(String city) throws Exception {
        // The city is URL-encoded as UTF-8 because the names are Chinese.
        URL url = new URL(System.getProperty("czl.stubHost") + "/gfeljm.tianqiapi.com/api?city="
                + URLEncoder.encode(city, "UTF-8"));
        try (InputStream in = url.openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), FortyWeatherBean.class).getData();
        }
    }
}
