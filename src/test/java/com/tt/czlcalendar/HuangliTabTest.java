/*
 * Drives the almanac tab of the main screen and its date-picker dialog. What the fragment shows is
 * compared with values computed from the same lunar library for the same day. open clears
 * preferences, builds MainActivity and switches to tab 1. text, header, gods and firstSix rebuild
 * the strings the fragment should show. Most expectations derive from TestSupport's today, so they
 * are computed rather than fixed, and the tests also step days, pick dates in both calendar modes
 * and toggle the full table.
 */
package com.tt.czlcalendar;

import static android.os.Looper.getMainLooper;
import static com.tt.czlcalendar.TestSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.czh.mycalendar.R;
import com.tt.czlcalendar.fragment.HuangliFragment;
import com.tyme.culture.God;
import com.tyme.lunar.LunarDay;
import com.tyme.lunar.LunarHour;
import com.tyme.solar.SolarDay;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceStore;
import dialog.CalendarDialog;
import stubserver.StubServer;

/** Issue 8: the almanac tab (tab 1 of the main screen) and its date picker. */
@RunWith(RobolectricTestRunner.class)
public class HuangliTabTest {

    /**
     * Started once for the whole class rather than before each test; every test builds
     * MainActivity while it runs.
     */
    @BeforeClass
    public static void hosts() {
        StubServer.start();
    }

    /** Opens the main screen and taps the 黄历 tab (tab 1). */
    private HuangliFragment open() {
        // Clearing first keeps a date or setting left by an earlier test from changing what the
        // tab opens on.
        PreferenceStore.getInstance().preferences.edit().clear().commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first idle lets the initial tab settle, and the idle after the click commits the
        // switch, so isVisible holds.
        shadowOf(getMainLooper()).idle();
        main.binding.menu.tabHuangli.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.huangliFragment.isVisible());
        return main.huangliFragment;
    }

    /**
     * Finds the view by id under the binding's root, for views reached by id rather than through a
     * binding field.
     */
    private static String text(HuangliFragment f, int id) {
        return ((TextView) f.binding.getRoot().findViewById(id)).getText().toString();
    }

    /**
     * SolarDay months are one-based, so May 2024 gives 2024年5月 ▾ as the fragment writes it.
     */
    private static String header(SolarDay d) {
        return d.getYear() + "年" + d.getMonth() + "月 ▾";
    }

    /**
     * Keeps the names in the library's order, because the fragment's text is compared exactly;
     * luck is a luck name such as 吉 or 凶.
     */
    private static List<String> gods(LunarDay d, String luck) {
        List<String> out = new ArrayList<>();
        for (God g : d.getGods()) {
            if (luck.equals(g.getLuck().getName())) out.add(g.getName());
        }
        return out;
    }

    /**
     * At most six names, three per line: eight names A to H give "A B C\nD E F", four give "A B
     * C\nD", and three or fewer give one line with no newline.
     */
    private static String firstSix(List<String> items) {
        List<String> six = items.subList(0, Math.min(6, items.size()));
        return six.size() > 3
                ? String.join(" ", six.subList(0, 3)) + "\n" + String.join(" ", six.subList(3, six.size()))
                : String.join(" ", six);
    }

    @Test
    public void showsTodaysAlmanac() {
        HuangliFragment f = open();
        SolarDay solar = today();
        LunarDay lunar = solar.getLunarDay();

        assertEquals(header(solar), f.binding.tvMonth.getText().toString());
        assertEquals(String.valueOf(solar.getDay()), text(f, R.id.tv_solar_day));
        // The lunar date may be split over lines, so newlines are removed before its end is
        // matched.
        assertTrue(f.binding.tvNongli.getText().toString().replace("\n", "")
                .endsWith(lunar.getLunarMonth().getName() + lunar.getName()));
        assertEquals("星期" + solar.getWeek().getName(), f.binding.tvjiayinyue.getText().toString());
        assertTrue(f.binding.tvYi.getText().toString().startsWith(lunar.getRecommends().get(0).getName()));
        assertTrue(f.binding.tvKuimaonian.getText().toString().startsWith(lunar.getYearSixtyCycle().getName() + "年 "));
        // The 财神 direction comes from the day's heavenly stem and the 纳音 from its sixty-cycle
        // sound, both compared exactly.
        assertEquals(lunar.getSixtyCycle().getHeavenStem().getWealthDirection().getName(), f.binding.tvCaishen.getText().toString());
        assertEquals(lunar.getSixtyCycle().getSound().getName(), f.binding.tvNayin.getText().toString());
        assertEquals(lunar.getDuty().getName() + "日", text(f, R.id.tv_jianchushiershen));
        // 吉神宜趋 and 凶神宜忌 each list their own kind
        assertEquals(firstSix(gods(lunar, "吉")), f.binding.tvJishenyiqu.getText().toString());
        assertEquals(firstSix(gods(lunar, "凶")), f.binding.tvXiongshenyiji.getText().toString());

        // twelve hours, 子 once, and one card per lucky hour showing its time and 吉
        String[] lines = f.binding.tvShichenyiji.getText().toString().trim().split("\n");
        assertEquals(14, lines.length);  // title, blank line, 12 hours
        // 子时 runs across midnight, so its range reads 23:00-01:00.
        assertTrue(lines[2].contains("子时") && lines[2].contains("(23:00-01:00)"));
        assertTrue(lines[13].contains("亥时"));
        // Only the first twelve hours are counted, matching the twelve hour lines in the text.
        List<LunarHour> hours = lunar.getHours().subList(0, 12);
        int lucky = 0;
        for (LunarHour h : hours) {
            if ("吉".equals(h.getTwelveStar().getEcliptic().getLuck().getName())) lucky++;
        }
        ViewGroup cards = f.binding.getRoot().findViewById(R.id.ll_huangli_hour_cards);
        // One card per lucky hour, capped at six: eight lucky hours give six cards, four give
        // four.
        assertEquals(Math.min(lucky, 6), cards.getChildCount());
        View card = cards.getChildAt(0);
        assertTrue(((TextView) card.findViewById(R.id.tv_hour_time)).getText().toString().matches("\\d\\d:00-\\d\\d:00"));
        assertEquals("吉", ((TextView) card.findViewById(R.id.tv_hour_luck)).getText().toString());

        // The overview must open with the lunar month and day in brackets, and the knowledge
        // section must show at least three cards.
        assertTrue(f.binding.tvTodayOverview.getText().toString()
                .startsWith("【" + lunar.getLunarMonth().getName() + lunar.getName() + "】"));
        assertEquals(View.VISIBLE, f.binding.llKnowledgeSection.getVisibility());
        assertTrue(f.binding.llKnowledgeCards.getChildCount() >= 3);
    }

    /**
     * Each arrow moves one day from the shown date, so right then left twice ends on yesterday.
     * The header is checked too, since yesterday may be in another month. tvToToday shows only
     * while the shown date is not today.
     */
    @Test
    public void arrowsMoveOneDayAndBackToToday() {
        HuangliFragment f = open();
        SolarDay today = today();
        assertEquals(View.GONE, f.binding.tvToToday.getVisibility());

        f.binding.ivRight.performClick();
        assertEquals(String.valueOf(today.next(1).getDay()), text(f, R.id.tv_solar_day));
        assertEquals(View.VISIBLE, f.binding.tvToToday.getVisibility());

        f.binding.ivLeft.performClick();
        f.binding.ivLeft.performClick();
        assertEquals(header(today.next(-1)), f.binding.tvMonth.getText().toString());
        assertEquals(String.valueOf(today.next(-1).getDay()), text(f, R.id.tv_solar_day));

        f.binding.tvToToday.performClick();
        assertEquals(String.valueOf(today.getDay()), text(f, R.id.tv_solar_day));
        assertEquals(View.GONE, f.binding.tvToToday.getVisibility());
    }

    @Test
    public void datePickerConfirmShowsTheChosenDate() {
        HuangliFragment f = open();
        f.binding.tvMonth.performClick();
        shadowOf(getMainLooper()).idle();
        CalendarDialog dialog = (CalendarDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Gregorian mode: pick 2024-05-20
        NumberPicker year = (NumberPicker) dialog.calendarView.getChildAt(0);
        NumberPicker month = (NumberPicker) dialog.calendarView.getChildAt(1);
        NumberPicker day = (NumberPicker) dialog.calendarView.getChildAt(2);
        // The wheels hold indices: the year is offset from 1901, and month and day are zero-based.
        // So 2024 - 1901, 4 and 19 choose 2024, May and the 20th.
        pick(dialog, year, 2024 - 1901);
        pick(dialog, month, 4);
        pick(dialog, day, 19);
        dialog.findViewById(R.id.button_get_data).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2024年5月 ▾", f.binding.tvMonth.getText().toString());
        assertEquals("20", text(f, R.id.tv_solar_day));

        // the picker opens on the date shown; in lunar mode 十五 of that lunar month (四月) is 2024-05-22
        f.binding.tvMonth.performClick();
        assertEquals("2024年", year.getDisplayedValues()[year.getValue()]);
        ViewGroup indicator = dialog.findViewById(R.id.indicator_view);
        // Child 1 of the indicator switches the same wheels to lunar mode, where 2024-05-20 shows
        // as 四月十三.
        indicator.getChildAt(1).performClick();
        assertEquals("四月", month.getDisplayedValues()[month.getValue()]);
        assertEquals("十三", day.getDisplayedValues()[day.getValue()]);
        // Index 14 is the fifteenth lunar day, 十五, two days after 十三, which lands on 2024-05-22.
        pick(dialog, day, 14);
        dialog.findViewById(R.id.button_get_data).performClick();
        assertEquals("22", text(f, R.id.tv_solar_day));
        assertTrue(f.binding.tvNongli.getText().toString().replace("\n", "").endsWith("四月十五"));

        // reopened after the lunar pick: the wheels follow the indicator, still on 农历, and 公历 switches back
        f.binding.tvMonth.performClick();
        assertEquals("十五", day.getDisplayedValues()[day.getValue()]);
        indicator.getChildAt(0).performClick();
        // Child 0 switches back to 公历, and the day wheel shows the solar day of the lunar pick.
        assertEquals("22日", day.getDisplayedValues()[day.getValue()]);
    }

    /**
     * NumberPicker.setValue does not notify listeners, so the dialog's view is called directly
     * with the old and new values, as it would be after a user scroll.
     */
    private static void pick(CalendarDialog dialog, NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        ((NumberPicker.OnValueChangeListener) dialog.calendarView).onValueChange(picker, old, value);
    }

    /**
     * The full table starts hidden. Opening it shows more than ten rows and changes the label;
     * closing hides it again.
     */
    @Test
    public void toggleShowsAndHidesTheFullTable() {
        HuangliFragment f = open();
        assertEquals(View.GONE, f.binding.llAllHuangliInfo.getVisibility());
        f.binding.tvToggleAllHuangliInfo.performClick();
        assertEquals(View.VISIBLE, f.binding.llAllHuangliInfo.getVisibility());
        assertTrue(f.binding.tvToggleAllHuangliInfo.getText().toString().startsWith("收起黄历信息"));
        assertTrue(f.binding.llAllHuangliInfo.getChildCount() > 10);
        f.binding.tvToggleAllHuangliInfo.performClick();
        assertEquals(View.GONE, f.binding.llAllHuangliInfo.getVisibility());
        assertTrue(f.binding.tvToggleAllHuangliInfo.getText().toString().startsWith("查看全部黄历信息"));
    }
}
