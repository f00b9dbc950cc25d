/*
 * Drives the luck tab, which groups activity tags under 常用 and pinyin letters, and the lucky-day
 * screen a tag opens. Joda-Time pins the clock to noon on 2025-03-10 so the seven-day range and
 * the days found are fixed. Stored common tags are wiped before each test. openTab builds
 * MainActivity, selects tab 2 and waits for the async group list; tagCell goes through the outer
 * group list and then that row's inner list. Common tags persist in CalendarStore, so a later
 * openTab shows what an earlier one changed.
 */
package com.tt.czlcalendar;

import static android.os.Looper.getMainLooper;
import static com.tt.czlcalendar.TestSupport.await;
import static com.tt.czlcalendar.TestSupport.click;
import static com.tt.czlcalendar.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.adapter.GroupItem;
import com.tt.czlcalendar.fragment.LuckyFragment;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import almanac.CalendarStore;
import stubserver.StubServer;

/** Issue 9: the luck tab (tab 2 of the main screen) and the lucky-day screen. */
@RunWith(RobolectricTestRunner.class)
public class LuckTabTest {

    /**
     * Started once for the whole class rather than before each test.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // 2025-03-10: 嫁娶 is 宜 (not 忌) on the 11th, 14th and 16th (the seventh day of the range)
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2025, 3, 10).toDateTimeAtStartOfDay().plusHours(12).getMillis());
        // Keys are read from index 0 up to the first missing one, which is the stored list
        // loadCalendars returns, so no common tags remain.
        for (int i = 0; CalendarStore.kv.decodeString(CalendarStore.calendarKey(i)) != null; i++) {
            CalendarStore.kv.removeValueForKey(CalendarStore.calendarKey(i));
        }
    }

    /**
     * Restores the real clock so the fixed time does not carry into tests that run afterwards.
     */
    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * The group list fills asynchronously, so await polls for items, and the last idle lays out
     * rows so view holders can be found.
     */
    private LuckyFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.menu.tabLuck.performClick();
        shadowOf(getMainLooper()).idle();
        LuckyFragment fragment = main.luckFragment;
        assertTrue(fragment.isVisible());
        await(() -> !fragment.luckyHomeAdapter.getItems().isEmpty());
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /**
     * Titles in adapter order, so an index here is also that group's adapter position.
     */
    private static List<String> titles(LuckyFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (GroupItem item : fragment.luckyHomeAdapter.getItems()) titles.add(item.title);
        return titles;
    }

    /** The tag cell of a group row; group and tag positions are adapter positions. */
    private static View tagCell(LuckyFragment fragment, int group, int tag) {
        // Both rows must be laid out; findViewHolderForAdapterPosition returns null for a row that
        // is not, which is why the J test scrolls first.
        RecyclerView inner = fragment.rvLucky.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rv_item);
        return inner.findViewHolderForAdapterPosition(tag).itemView;
    }

    /**
     * 常用 comes first, and the letter groups after it must already be sorted. Within J, 祭祀 must
     * precede 嫁娶.
     */
    @Test
    public void tabGroupsTagsAToZByPinyinAndSideBarJumpsToLetter() {
        LuckyFragment fragment = openTab();
        List<String> titles = titles(fragment);
        assertEquals("常用", titles.get(0));
        List<String> letters = titles.subList(1, titles.size());
        List<String> sorted = new ArrayList<>(letters);
        sorted.sort(null);
        assertEquals(sorted, letters);
        GroupItem j = fragment.luckyHomeAdapter.getItem(titles.indexOf("J"));
        assertEquals(Arrays.asList("祭祀", "嫁娶"), j.entries.subList(0, 2));
        assertTrue(fragment.luckyHomeAdapter.getItem(titles.indexOf("A")).entries.contains("安床"));

        View sideBar = fragment.requireView().findViewById(R.id.wavesidebar);
        // The bar is taken as 26 equal slots; J is the tenth, and 9.5/26 of the height is that
        // slot's centre.
        float y = sideBar.getHeight() * (9.5f / 26); // 'J' of A..Z
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(getMainLooper()).idle();
        LinearLayoutManager lm = (LinearLayoutManager) fragment.rvLucky.getLayoutManager();
        // The jump counts as done when the J group is the first visible row of the outer list.
        assertEquals(titles.indexOf("J"), lm.findFirstVisibleItemPosition());
    }

    @Test
    public void selectModeAddsAndRemovesCommonTagsKeptThroughRestart() {
        LuckyFragment fragment = openTab();
        int a = titles(fragment).indexOf("A");
        View anChuang = tagCell(fragment, a, 0);
        assertEquals("安床", ((TextView) anChuang.findViewById(R.id.tv_item)).getText().toString());
        assertEquals(View.GONE, anChuang.findViewById(R.id.iv_add).getVisibility());

        // A long click enters select mode, where letter-group tags show add icons. Adding appends
        // to the stored list in order and hides the add icon of a tag that is already common.
        anChuang.findViewById(R.id.tv_item).performLongClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment.luckyHomeAdapter.getSelectMode());
        click(tagCell(fragment, a, 0).findViewById(R.id.iv_add));
        click(tagCell(fragment, a, 1).findViewById(R.id.iv_add));
        assertEquals(Arrays.asList("安床", "安葬"), CalendarStore.loadCalendars());
        assertEquals(Arrays.asList("安床", "安葬"), fragment.luckyHomeAdapter.getItem(0).entries);
        assertEquals(View.GONE, tagCell(fragment, a, 0).findViewById(R.id.iv_add).getVisibility());

        View firstCommon = tagCell(fragment, 0, 0);
        assertEquals(View.VISIBLE, firstCommon.findViewById(R.id.iv_del).getVisibility());
        click(firstCommon.findViewById(R.id.iv_del));
        // Deleting the first common tag moves the other to index 0, stored JSON-quoted, and
        // removes the second key, the layout openTab reads back.
        assertEquals("\"安葬\"", CalendarStore.kv.decodeString("calendar0"));
        assertEquals(null, CalendarStore.kv.decodeString("calendar1"));

        // A second long click leaves select mode, and the restarted tab shows the common tags then
        // have no delete icon.
        tagCell(fragment, a, 0).findViewById(R.id.tv_item).performLongClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(fragment.luckyHomeAdapter.getSelectMode());

        // A new MainActivity reads the common tags from CalendarStore again, so only 安葬 remains.
        LuckyFragment restarted = openTab();
        assertEquals(Arrays.asList("安葬"), restarted.luckyHomeAdapter.getItem(0).entries);
        assertEquals(View.GONE, tagCell(restarted, 0, 0).findViewById(R.id.iv_del).getVisibility());
    }

    private LuckyActivity openLucky(Intent intent) {
        ActivityController<LuckyActivity> controller = Robolectric.buildActivity(LuckyActivity.class, intent).setup();
        LuckyActivity activity = controller.get();
        // rv_lucky starts visible, so wait for the result itself
        await(() -> activity.getHasLucky()
                || activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The extra 100 ms of main-looper time runs updates posted after the search result.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * The tag tap is only recorded by Robolectric, so the test reads the started intent and builds
     * LuckyActivity from it.
     */
    @Test
    public void tagTapOpensLuckyDaysOfTheWeekAndBackCloses() {
        LuckyFragment fragment = openTab();
        int j = titles(fragment).indexOf("J");
        fragment.rvLucky.scrollToPosition(j);
        shadowOf(getMainLooper()).idle();
        click(tagCell(fragment, j, 1).findViewById(R.id.tv_item));
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(LuckyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("嫁娶", intent.getStringExtra("tag"));

        LuckyActivity activity = openLucky(intent);
        assertTrue(activity.tvTitle.getText().toString().endsWith("择吉 - 嫁娶"));
        // The search range is the fixed today plus six days, 2025-03-10 to 2025-03-16.
        assertEquals("2025-03-10", activity.tvStartDate.getText().toString());
        assertEquals("2025-03-16", activity.tvEndDate.getText().toString());
        assertTrue(activity.tvStartLunar.getText().toString().startsWith("农历二月"));
        assertTrue(activity.tvLucky.getText().toString().contains("共找到3个吉日"));

        RecyclerView rv = activity.rvLucky;
        // Labels count days from the fixed today: the 11th is 明天, the 14th 4天后, the 16th 6天后.
        String[][] rows = {{"2025年3月11日", "明天"}, {"2025年3月14日", "4天后"}, {"2025年3月16日", "6天后"}};
        assertEquals(rows.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertTrue(text(row, R.id.tv_festival).startsWith(rows[i][0]));
            assertEquals(rows[i][1], text(row, R.id.tv_differ_days));
            assertTrue(text(row, R.id.tv_lunar).startsWith("农历"));
            assertTrue(text(row, R.id.tv_explanation).endsWith("宜「嫁娶」"));
        }
        // The nearest card shows the first day found, the 11th, with its lunar date and
        // explanation.
        assertEquals(View.VISIBLE, activity.llNearestLucky.getVisibility());
        assertTrue(activity.tvNearestDate.getText().toString().startsWith("2025年3月11日"));
        assertTrue(activity.tvNearestLunar.getText().toString().startsWith("农历二月十二"));
        assertTrue(activity.tvNearestExplanation.getText().toString().endsWith("宜「嫁娶」"));

        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    /**
     * 买车 has no lucky day in the range, so the no-data text names the tag, and both the list and
     * the nearest-day card are hidden.
     */
    @Test
    public void tagWithoutLuckyDayShowsNoDataAndBackKeyCloses() {
        LuckyActivity activity = openLucky(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LuckyActivity.class).putExtra("tag", "买车"));
        assertEquals(View.VISIBLE, activity.noDate.getVisibility());
        assertTrue(activity.noDate.getText().toString().startsWith("未找到适合「买车」的吉日"));
        assertEquals(View.GONE, activity.rvLucky.getVisibility());
        assertEquals(View.GONE, activity.llNearestLucky.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
