/* Stand-in for carbs' GregorianLunarCalendar ChineseCalendar (not served here): a GregorianCalendar
 * that also answers the lunar year, month and date of its day (computed with tyme4j). */
package cn.carbs.android.gregorianlunarcalendar.library.data;

import com.tyme.lunar.LunarDay;
import com.tyme.solar.SolarDay;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ChineseCalendar extends GregorianCalendar {
    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;   // 闰月为负数
    public static final int CHINESE_DATE = 803;

    public ChineseCalendar(Calendar calendar) {
        setTimeInMillis(calendar.getTimeInMillis());
    }

    @Override
    public int get(int field) {
        if (field < CHINESE_YEAR || field > CHINESE_DATE) {
            return super.get(field);
        }
        LunarDay lunar = SolarDay.fromYmd(super.get(YEAR), super.get(MONTH) + 1, super.get(DATE)).getLunarDay();
        if (field == CHINESE_YEAR) return lunar.getYear();
        if (field == CHINESE_MONTH) return lunar.getMonth();
        return lunar.getDay();
    }
}
