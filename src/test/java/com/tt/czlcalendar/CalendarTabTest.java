/*
 * Drives the calendar tab of the main screen under Robolectric with native graphics. It checks the
 * month grid, the saved selected date, the day-detail panel, the history list served by the stub
 * server and the cold-start interstitial fallback. setUp resets preference and static fragment
 * state before each test. open seeds a saved date and builds MainActivity, and tap turns a grid
 * index into a touch at that cell's centre. The history cache and cold-splash flags are static and
 * outlive one activity, so they must be cleared each time; saved reads back what a selection
 * persisted.
 */
package com.tt.czlcalendar;

import static android.os.Looper.getMainLooper;
import static com.tt.czlcalendar.TestSupport.await;
import static com.tt.czlcalendar.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.example.calendar.TymeMonthCalendarView;
import com.tt.czlcalendar.adapter.HistoryAdapter;
import com.tt.czlcalendar.fragment.CalendarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Calendar;

import app.lunar.LunarDayInfo;
import app.util.PreferenceStore;
import stubserver.StubServer;

/** Issue 7: the calendar tab, opened from the main screen (tab 0). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarTabTest {

    /**
     * Kept as a field because open returns only the fragment, while statusBarColouredOnResume
     * needs the activity's window.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Must run before any activity is built, since the history section loads from it during
        // open; historyErrorOffersRetry calls it again after pointing the host elsewhere.
        StubServer.start();
        // Removes a date saved by an earlier test, so open(0, 0, 0) really starts with nothing
        // saved, and drops KEY_INIT_CONFIG so the cold interstitial is required only where a test
        // seeds it.
        PreferenceStore.getInstance().preferences.edit().clear().commit();
        // Without eviction a result cached by an earlier test would skip the request, and the
        // loading, error and cache-key checks below would not hold.
        CalendarFragment.historyCache.evictAll();
        // Both flags are static; the timing tests assert they are still false until the fallback
        // fires, so they must start false in every test.
        CalendarFragment.sColdSplashEntryHandled = false;
        CalendarFragment.coldSplashFinished = false;
    }

    /**
     * Seeds the saved date only when year is positive, so open(0, 0, 0) falls back to today. Month
     * is one-based, as 10 opens October. Idling the main looper after setup lets posted layout and
     * data work finish before assertions.
     */
    private CalendarFragment open(int year, int month, int day) {
        if (year > 0) {
            PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_YEAR", year);
            PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_MONTH", month);
            PreferenceStore.getInstance().put("KEY_LAST_CALENDAR_DAY", day);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity.indexFragment;
    }

    /**
     * Maps an index onto a seven-column grid: index 16 is column 2, row 2, so x = 2.5 × cellWidth
     * and y = 2.5 × cellHeight. Only ACTION_DOWN is sent, which the tests show is enough to
     * select; idling runs whatever the selection posts.
     */
    private static void tap(TymeMonthCalendarView view, int index) {
        float x = (index % 7 + 0.5f) * view.cellWidth, y = (index / 7 + 0.5f) * view.cellHeight;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns year, month and day in that order, with 0 for a key that was never written.
     */
    private static int[] saved() {
        android.content.SharedPreferences p = PreferenceStore.getInstance().preferences;
        return new int[]{p.getInt("KEY_LAST_CALENDAR_YEAR", 0), p.getInt("KEY_LAST_CALENDAR_MONTH", 0),
                p.getInt("KEY_LAST_CALENDAR_DAY", 0)};
    }

    /**
     * With 2024-10-01 saved, the 42-cell grid starts on the Sunday before, so October 1 is index
     * 2. Index 41 is 39 days later, November 9, the last cell and outside the month.
     */
    @Test
    public void opensOnSavedDateWithDrawnMonthGrid() {
        CalendarFragment f = open(2024, 10, 1);
        TymeMonthCalendarView grid = f.calendarView;
        assertEquals("2024年10月 ▾", f.tvCurrentDate.getText().toString());
        assertEquals(42, grid.days.size());
        LunarDayInfo first = grid.days.get(0);   // 2024-09-29, a Sunday from the month before
        assertEquals(29, first.day);
        assertFalse(first.isValid);
        assertTrue(first.isWeekend);
        assertEquals(2, grid.selectedIndex);
        assertEquals("八月", grid.days.get(2).lunarMonthName);
        assertEquals("国庆节", grid.days.get(2).solarFestival);
        assertTrue(grid.days.get(41).day == 9 && !grid.days.get(41).isValid);

        Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(bitmap));
        // Samples 15 dp left of the centre of column 2 in row 0, inside the selected cell's
        // highlight, which must be drawn in selectionColor.
        int cx = (int) (2.5f * grid.cellWidth) - grid.dpToPx(15), cy = grid.cellHeight / 2;
        assertEquals(grid.selectionColor, bitmap.getPixel(cx, cy));
    }

    /**
     * The expected header and day come from the device calendar because today changes between
     * runs; isReady is checked instead of almanac text for the same reason.
     */
    @Test
    public void opensOnTodayWithBadgeWhenNothingSaved() {
        CalendarFragment f = open(0, 0, 0);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月 ▾",
                f.tvCurrentDate.getText().toString());
        LunarDayInfo selected = f.calendarView.days.get(f.calendarView.selectedIndex);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), selected.day);
        assertTrue(selected.isReady);
    }

    /**
     * Index 16 is October 15, 14 cells after October 1 at index 2. The selection is saved at once.
     * 宜 and 忌 are compared with mSelectedDate's first entries rather than fixed text.
     */
    @Test
    public void tapSelectsSavesAndFillsDetail() {
        CalendarFragment f = open(2024, 10, 1);
        tap(f.calendarView, 16);                     // 2024-10-15
        assertEquals(16, f.calendarView.selectedIndex);
        assertEquals(2024, saved()[0]);
        assertEquals(10, saved()[1]);
        assertEquals(15, saved()[2]);
        assertEquals("15", f.tvDetailSolar.getText().toString());
        assertEquals("星期二", f.tvDetailWeek.getText().toString());
        assertEquals("九月十三", f.tvDetailLunar.getText().toString());
        assertTrue(f.tvYi.getText().toString().startsWith(f.mSelectedDate.suitableActivities[0]));
        assertTrue(f.tvJi.getText().toString().startsWith(f.mSelectedDate.avoidActivities[0]));
        assertTrue(f.tvDetailGanzhi.getText().toString().startsWith("甲辰年 "));
        assertEquals("满", f.tvGods.getText().toString());
        assertTrue(f.tvChongSha.getText().toString().startsWith("冲"));
        assertFalse(f.binding.tvXiShen.getText().toString().isEmpty());
        assertEquals("灾煞 天火", f.binding.tvFuShen.getText().toString());   // the first two 凶神
        assertEquals(f.mSelectedDate.pengZuGan, f.compassView.pengZuGan);
        assertFalse(f.compassView.pengZuDetail.isEmpty());
        assertEquals(View.GONE, f.tvHoliday.getVisibility());

        // Index 12 is October 11. A festival day shows tvHoliday with its name, while October 15
        // above leaves it GONE.
        tap(f.calendarView, 12);                     // 2024-10-11, 重阳节
        assertEquals("重阳节", f.tvHoliday.getText().toString());
        assertEquals(View.VISIBLE, f.tvHoliday.getVisibility());
    }

    /**
     * A leading cell of the previous month moves the displayed month back, reselects the same day
     * in the rebuilt grid and saves it as September 29.
     */
    @Test
    public void tapOnDayOfOtherMonthSwitchesMonth() {
        CalendarFragment f = open(2024, 10, 1);
        tap(f.calendarView, 0);                      // 2024-09-29
        assertEquals("2024年9月 ▾", f.tvCurrentDate.getText().toString());
        assertEquals(29, f.calendarView.days.get(f.calendarView.selectedIndex).day);
        assertEquals(9, saved()[1]);
        assertEquals(29, saved()[2]);
    }

    /**
     * Starting on January 31 makes the previous button cross into December 2023, and two next
     * presses land on February, which has no 31st. Paging changes only the displayed month, not
     * the saved date.
     */
    @Test
    public void monthButtonsWrapYearAndTodayComesBack() {
        CalendarFragment f = open(2024, 1, 31);
        click(f.btnPrevMonth);
        assertEquals("2023年12月 ▾", f.tvCurrentDate.getText().toString());
        click(f.btnNextMonth);
        click(f.btnNextMonth);
        assertEquals("2024年2月 ▾", f.tvCurrentDate.getText().toString());
        // the saved date stays the selected one (no 2024-02-31)
        assertEquals(1, saved()[1]);
        assertEquals(31, saved()[2]);

        // Today returns to the current month and also selects and saves today's date, read from
        // the device calendar.
        click(f.btnToday);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.MONTH) + 1, f.mCurrentMonth);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), f.tvDetailSolar.getText().toString());
        assertTrue(f.calendarView.days.get(f.calendarView.selectedIndex).isReady);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), saved()[2]);
    }

    /**
     * The history request is asynchronous, so await polls until the list shows. Six items at
     * first, then seven after expanding, means one more row is added. The cache key is month and
     * day, so 2024-10-01 is stored under "1001".
     */
    @Test
    public void historyShowsFiveRowsThenExpandsAndIsCached() {
        CalendarFragment f = open(2024, 10, 1);
        await(() -> f.rvHistory.getVisibility() == View.VISIBLE);
        HistoryAdapter adapter = f.mHistoryAdapter;
        assertEquals(6, adapter.getItemCount());     // five rows and the ad slot after the third
        assertEquals(View.GONE, f.llHistoryLoading.getVisibility());
        assertEquals("查看更多 (6条) ▼", f.tvHistoryShowMore.getText().toString());
        HistoryAdapter.HistoryHolder row = (HistoryAdapter.HistoryHolder) f.rvHistory.findViewHolderForAdapterPosition(0);
        assertEquals("1908年", row.yearTv.getText().toString());
        assertNotNull(CalendarFragment.historyCache.get("1001"));

        click(f.tvHistoryShowMore);
        assertEquals(7, adapter.getItemCount());
        assertEquals(View.GONE, f.tvHistoryShowMore.getVisibility());
    }

    @Test
    public void historyErrorOffersRetry() {
        // With the host property pointing where no stub answers, the request fails and the error
        // view shows while the section stays visible.
        System.setProperty("czl.stubHost", "http://127.0.0.1:1");
        CalendarFragment f = open(2024, 10, 1);
        await(() -> f.llHistoryError.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f.llHistorySection.getVisibility());

        // Once the server is started again, the retry succeeds, as the awaits below show. The
        // loading view appears on the click itself, before any result arrives.
        StubServer.start();
        f.tvHistoryRetry.performClick();
        assertEquals(View.VISIBLE, f.llHistoryLoading.getVisibility());
        await(() -> f.rvHistory.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.llHistoryError.getVisibility());
    }

    /**
     * The stub has no events for January 2, so the whole section hides, and the empty result is
     * not cached under "0102".
     */
    @Test
    public void historyForDateWithoutEventsHidesSection() {
        CalendarFragment f = open(2024, 1, 2);
        await(() -> f.llHistorySection.getVisibility() == View.GONE);
        assertEquals(null, CalendarFragment.historyCache.get("0102"));
    }

    /**
     * Each click flips the secondary block's visibility and swaps the label between its collapsed
     * and expanded text.
     */
    @Test
    public void toggleShowsAndHidesSecondaryContent() {
        CalendarFragment f = open(2024, 10, 1);
        click(f.tvToggleSecondaryContent);
        assertEquals(View.VISIBLE, f.llSecondaryContent.getVisibility());
        assertEquals("收起次要信息", f.tvToggleSecondaryContent.getText().toString());
        click(f.tvToggleSecondaryContent);
        assertEquals(View.GONE, f.llSecondaryContent.getVisibility());
        assertEquals("查看更多今日信息", f.tvToggleSecondaryContent.getText().toString());
    }

    /**
     * Once open returns the fragment has resumed, so its status-bar colour is applied; the
     * light-status-bar flag must be clear.
     */
    @Test
    public void statusBarColouredOnResume() {
        open(2024, 10, 1);
        assertEquals(Color.parseColor("#176B87"), activity.getWindow().getStatusBarColor());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The cold-start tests show that this stored entry makes the fragment require a cold
     * interstitial and schedule its fallback.
     */
    private static void requireColdInterstitial() {
        PreferenceStore.getInstance().putString("KEY_INIT_CONFIG",
                "[{\"settingMark\":\"czhrlxm\",\"android\":true,\"androidVersionCode\":1}]");
    }

    /**
     * The fallback is a delayed main-looper task: at 4.9 s neither flag is set, and 200 ms more
     * (5.1 s) runs it and sets both.
     */
    @Test
    public void coldStartFallbackFiresAfterFiveSeconds() {
        requireColdInterstitial();
        open(2024, 10, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4_900));
        assertFalse(CalendarFragment.sColdSplashEntryHandled || CalendarFragment.coldSplashFinished);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(CalendarFragment.sColdSplashEntryHandled && CalendarFragment.coldSplashFinished);
    }

    /**
     * A first touch on the fragment's root view completes the cold entry at once and leaves no
     * fallback pending.
     */
    @Test
    public void coldStartFirstTouchTriggersAndCancelsFallback() {
        requireColdInterstitial();
        CalendarFragment f = open(2024, 10, 1);
        f.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(CalendarFragment.sColdSplashEntryHandled && CalendarFragment.coldSplashFinished);
        assertFalse(f.fallbackScheduled);
    }

    /**
     * Without the init config entry nothing is scheduled, and coldSplashFinished is already true
     * when open returns.
     */
    @Test
    public void coldStartNotRequiredIsDoneAtOnce() {
        CalendarFragment f = open(2024, 10, 1);
        assertTrue(CalendarFragment.coldSplashFinished);
        assertFalse(f.fallbackScheduled);
    }
}
