/* Stand-in for carbs' GregorianLunarCalendarView (not served here): a year / month / day picker that
 * shows either Gregorian or lunar dates (lunar data from tyme4j) and gives back the chosen day. */
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.tyme.lunar.LunarDay;
import com.tyme.lunar.LunarMonth;
import com.tyme.lunar.LunarYear;
import com.tyme.sixtycycle.SixtyCycle;
import com.tyme.solar.SolarDay;

import java.util.Calendar;
import java.util.List;

public class GregorianLunarCalendarView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    private static final String[] YEAR_NAMES = new String[MAX_YEAR - MIN_YEAR + 1];
    private static final String[] LUNAR_YEAR_NAMES = new String[MAX_YEAR - MIN_YEAR + 1];
    private static final String[] MONTH_NAMES = new String[12];

    static {
        for (int i = 0; i < YEAR_NAMES.length; i++) {
            YEAR_NAMES[i] = (MIN_YEAR + i) + "年";
            LUNAR_YEAR_NAMES[i] = (MIN_YEAR + i) + SixtyCycle.fromIndex(MIN_YEAR + i - 4).getName();  // 1984 甲子
        }
        for (int i = 0; i < 12; i++) MONTH_NAMES[i] = (i + 1) + "月";
    }

    public int themeColor = 0xFFEF2828;
    public int normalColor = Color.GRAY;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private SolarDay day;
    private boolean gregorian = true;

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        p.setOnValueChangedListener(this);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows the given day, in Gregorian or lunar mode. */
    public void init(Calendar calendar, boolean isGregorian, boolean withAnimation) {
        // withAnimation is ignored in this stub, which sets the pickers straight to the day. The
        // library can scroll its pickers to the new value.
        day = SolarDay.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        gregorian = isGregorian;
        refresh();
    }

    public void toGregorianMode() {
        gregorian = true;
        refresh();
    }

    public void toLunarMode() {
        gregorian = false;
        refresh();
    }

    public void setThemeColor(int color) {
        themeColor = color;
        // Here colour reaches the pickers only on API 29 and up, because NumberPicker.setTextColor
        // starts there. The library's own picker views take the theme colour on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            yearPicker.setTextColor(color);
            monthPicker.setTextColor(color);
            dayPicker.setTextColor(color);
        }
    }

    public void setNormalColor(int color) {
        // This stub only stores the colour and never applies it to any picker. The library uses it
        // for the unselected values.
        normalColor = color;
    }

    public CalendarData getCalendarData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return new CalendarData(new ChineseCalendar(c));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int y = MIN_YEAR + yearPicker.getValue();
        if (gregorian) {
            int m = monthPicker.getValue() + 1;
            int d = Math.min(dayPicker.getValue() + 1, SolarDay.fromYmd(y, m, 1).getSolarMonth().getDayCount());
            day = SolarDay.fromYmd(y, m, d);
        } else {
            List<LunarMonth> months = LunarYear.fromYear(y).getMonths();
            LunarMonth month = months.get(Math.min(monthPicker.getValue(), months.size() - 1));
            int d = Math.min(dayPicker.getValue() + 1, month.getDayCount());
            day = LunarDay.fromYmd(y, month.getMonthWithLeap(), d).getSolarDay();
        }
        refresh();
    }

    private void refresh() {
        if (gregorian) {
            String[] days = new String[day.getSolarMonth().getDayCount()];
            for (int i = 0; i < days.length; i++) days[i] = (i + 1) + "日";
            show(yearPicker, YEAR_NAMES, day.getYear() - MIN_YEAR);
            show(monthPicker, MONTH_NAMES, day.getMonth() - 1);
            show(dayPicker, days, day.getDay() - 1);
        } else {
            LunarDay lunar = day.getLunarDay();
            List<LunarMonth> list = lunar.getLunarMonth().getLunarYear().getMonths();
            String[] months = new String[list.size()];
            for (int i = 0; i < months.length; i++) months[i] = list.get(i).getName();
            String[] days = new String[lunar.getLunarMonth().getDayCount()];
            System.arraycopy(LunarDay.NAMES, 0, days, 0, days.length);
            show(yearPicker, LUNAR_YEAR_NAMES, lunar.getYear() - MIN_YEAR);
            show(monthPicker, months, lunar.getLunarMonth().getIndexInYear());
            show(dayPicker, days, lunar.getDay() - 1);
        }
    }

    private static void show(NumberPicker p, String[] names, int index) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(index);
    }

    /** The chosen day. */
    public static class CalendarData {
        private final ChineseCalendar calendar;

        public CalendarData(ChineseCalendar calendar) {
            this.calendar = calendar;
        }

        public ChineseCalendar getCalendar() {
            return calendar;
        }
    }
}
