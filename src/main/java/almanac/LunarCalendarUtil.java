/*
 * Turns tyme4j solar and lunar days into the display strings and small value objects that the
 * screens use. Each method reads one day object and follows tyme4j's chain from day to sixty-cycle
 * to stem or branch to name. None of them keeps state, so calls are independent and can run in any
 * order. Only the hour rows and the current-hour marker also read the device clock. GodsInfo,
 * HourInfo and AlmanacDay are plain public-field holders, filled here or by callers.
 */
package almanac;

import com.tyme.culture.God;
import com.tyme.culture.Taboo;
import com.tyme.festival.LunarFestival;
import com.tyme.festival.SolarFestival;
import com.tyme.lunar.LunarDay;
import com.tyme.lunar.LunarHour;
import com.tyme.sixtycycle.HeavenStem;
import com.tyme.sixtycycle.SixtyCycle;
import com.tyme.solar.SolarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 农历 / 黄历工具：在 tyme4j 之上取出各页面要显示的文字。
 * 同一项在别处另有名字的（见各方法注释），只转给这里的一个实现。
 */
public final class LunarCalendarUtil {

    private LunarCalendarUtil() {}

    // ========================= 公历 =========================

    /** Date → 公历日（按本机时区取年月日） */
    public static SolarDay fromDate(Date date) {
        // Uses the device's default time zone; Calendar.MONTH counts from 0, hence the +1, so a
        // January date becomes month 1.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return SolarDay.fromYmd(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    public static int solarYear(SolarDay d) {
        return d.getYear();
    }

    public static int solarMonth(SolarDay d) {
        return d.getMonth();
    }

    public static int solarDayOfMonth(SolarDay d) {
        return d.getDay();
    }

    /** 同 solarYear（LuckyAdapter 的叫法） */
    public static int year(SolarDay d) {
        return solarYear(d);
    }

    /** 同 solarMonth（LuckyAdapter 的叫法） */
    public static int month(SolarDay d) {
        return solarMonth(d);
    }

    /** 同 solarDayOfMonth（LuckyAdapter 的叫法） */
    public static int day(SolarDay d) {
        return solarDayOfMonth(d);
    }

    /** 星期，如 “星期六”（tyme4j 的 Week 名只有 “六”） */
    public static String weekName(SolarDay d) {
        return "星期" + d.getWeek().getName();
    }

    /** 公历节日名（没有则为空列表） */
    public static ArrayList<String> solarFestivals(SolarDay d) {
        ArrayList<String> list = new ArrayList<>();
        // A day yields at most one solar festival, so the list has size 0 or 1.
        SolarFestival f = d.getFestival();
        if (f != null) {
            list.add(f.getName());
        }
        return list;
    }

    // ========================= 农历 =========================

    /** 农历月名，如 “腊月”、“闰四月” */
    public static String monthName(LunarDay d) {
        return d.getLunarMonth().getName();
    }

    /** 农历日名，如 “初一” */
    public static String dayName(LunarDay d) {
        return d.getName();
    }

    /** 农历节日名（没有则为 ""） */
    public static String lunarFestival(LunarDay d) {
        LunarFestival f = d.getFestival();
        // A missing festival becomes an empty string, not null, unlike solarFestivals, which
        // returns a list.
        return f == null ? "" : f.getName();
    }

    // ========================= 干支 / 生肖 =========================

    public static String yearGanzhi(LunarDay d) {
        return d.getYearSixtyCycle().getName();
    }

    public static String monthGanzhi(LunarDay d) {
        return d.getMonthSixtyCycle().getName();
    }

    /** 日干支，如 “甲子” */
    public static String dayGanzhi(LunarDay d) {
        return d.getSixtyCycle().getName();
    }

    /** 年干支的生肖，如 “龙” */
    public static String zodiacName(LunarDay d) {
        // Follows the year cycle rather than the day cycle, so every day that shares one year
        // cycle gives the same animal.
        return d.getYearSixtyCycle().getEarthBranch().getZodiac().getName();
    }

    /** 日干支的纳音，如 “海中金” */
    public static String naYin(LunarDay d) {
        return d.getSixtyCycle().getSound().getName();
    }

    /** 冲：日支相冲之支的生肖，如 “马” */
    public static String chong(LunarDay d) {
        // Trace: day branch 子 has the opposite branch 午, whose zodiac is 马.
        return d.getSixtyCycle().getEarthBranch().getOpposite().getZodiac().getName();
    }

    /** 煞：日支的煞方，如 “北” */
    public static String sha(LunarDay d) {
        // Reads the day branch's ominous direction, so days that share a branch share the same 煞
        // direction.
        return d.getSixtyCycle().getEarthBranch().getOminous().getName();
    }

    /** 值神（建除十二值），如 “建” */
    public static String getDutyGod(LunarDay d) {
        return d.getDuty().getName();
    }

    // ========================= 宜忌 / 神煞 =========================

    public static ArrayList<String> yiList(LunarDay d) {
        // Names keep tyme4j's order; an empty recommend list gives an empty list.
        return names(d.getRecommends());
    }

    public static ArrayList<String> jiList(LunarDay d) {
        return names(d.getAvoids());
    }

    /** 吉神宜趋 */
    public static ArrayList<String> getLuckyGods(LunarDay d) {
        ArrayList<String> list = new ArrayList<>();
        // Mode 0 makes GodCollector keep only gods whose luck is 吉, appended in the order getGods
        // supplies them.
        d.getGods().forEach(new GodCollector(0, list));
        return list;
    }

    /** 财神 / 喜神 / 福神 / 阳贵神方位、日干支五行、彭祖百忌 */
    public static GodsInfo godsInfo(LunarDay d) {
        // All four directions depend only on the day's heaven stem, so days with the same stem
        // share them.
        SixtyCycle cycle = d.getSixtyCycle();
        HeavenStem stem = cycle.getHeavenStem();
        GodsInfo info = new GodsInfo();
        info.caiShen = stem.getWealthDirection().getName();
        info.xiShen = stem.getJoyDirection().getName();
        info.fuShen = stem.getMascotDirection().getName();
        info.yangGui = stem.getYangDirection().getName();
        // Stem element first, then branch element; for example 甲子 gives 木水.
        info.wuXing = stem.getElement().getName() + cycle.getEarthBranch().getElement().getName();
        // PengZu is read three times from the same cycle: Gan and Zhi are its two halves, and
        // Detail is its full name.
        info.pengZuGan = cycle.getPengZu().getPengZuHeavenStem().getName();
        info.pengZuZhi = cycle.getPengZu().getPengZuEarthBranch().getName();
        info.pengZuDetail = cycle.getPengZu().getName();
        return info;
    }

    /** 吉方：财神、喜神、福神、阳贵神，按此顺序 */
    public static ArrayList<String> getFortuneDirections(LunarDay d) {
        // Builds a whole GodsInfo but uses only the four directions, each with a label in front,
        // for example 喜神 followed by the direction name.
        GodsInfo g = godsInfo(d);
        ArrayList<String> list = new ArrayList<>();
        list.add("财神" + g.caiShen);
        list.add("喜神" + g.xiShen);
        list.add("福神" + g.fuShen);
        list.add("阳贵" + g.yangGui);
        return list;
    }

    // ========================= 时辰 =========================

    /**
     * 十二时辰（子时 23:00-01:00 起）。tyme4j 给出 13 个时辰：00:00 的早子时和 23:00 的晚子时，
     * 晚子时已属次日的子时，这里只取前 12 个。current 按本机时钟标出当前时辰。
     */
    public static ArrayList<HourInfo> hourInfos(LunarDay d) {
        // Read once, so all twelve rows compare against the same index even if the hour changes
        // during the loop.
        int now = currentHourIndex();
        List<LunarHour> hours = d.getHours();
        ArrayList<HourInfo> list = new ArrayList<>();
        // Needs at least 12 hours from getHours; get throws IndexOutOfBoundsException otherwise.
        for (int i = 0; i < 12; i++) {
            list.add(hourInfo(hours.get(i), i, now));
        }
        return list;
    }

    /** 当前时辰（本机时钟）在该日的宜忌与吉凶 */
    public static HourInfo currentHour(LunarDay d) {
        int now = currentHourIndex();
        // Passing now as both the index and now makes current always true for this row.
        return hourInfo(d.getHours().get(now), now, now);
    }

    /** 本机时钟所在时辰的序号，子时为 0 */
    private static int currentHourIndex() {
        // Shifts the clock by one hour so that 23:xx and 00:xx share slot 0: hour 23 gives
        // (24%24)/2 = 0, hour 1 gives 1, and hour 22 gives 11.
        return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24 / 2;
    }

    private static HourInfo hourInfo(LunarHour h, int i, int now) {
        HourInfo info = new HourInfo();
        info.hourName = h.getSixtyCycle().getEarthBranch().getName();
        info.ganZhi = h.getSixtyCycle().getName();
        // The start hour wraps back by one hour: i=0 gives 23:00-01:00, i=1 gives 01:00-03:00, and
        // i=11 gives 21:00-23:00.
        info.timeRange = String.format("%02d:00-%02d:00", (i * 2 + 23) % 24, i * 2 + 1);
        // Luck comes from the hour's twelve star and its ecliptic, not from the hour cycle itself.
        info.luck = h.getTwelveStar().getEcliptic().getLuck().getName();
        info.yiList = names(h.getRecommends());
        info.jiList = names(h.getAvoids());
        info.current = i == now;
        return info;
    }

    /**
     * Copies names in input order into a new mutable list; an empty input gives an empty list.
     */
    private static ArrayList<String> names(List<Taboo> taboos) {
        ArrayList<String> list = new ArrayList<>();
        for (Taboo t : taboos) {
            list.add(t.getName());
        }
        return list;
    }

    // ========================= 类型 =========================

    /** 神煞方位与彭祖百忌 */
    public static final class GodsInfo {
        public String caiShen;   // 财神方位
        public String xiShen;    // 喜神方位
        public String fuShen;    // 福神方位
        public String yangGui;   // 阳贵神方位
        public String wuXing;    // 日干支五行
        public String pengZuGan; // 彭祖百忌（天干）
        public String pengZuZhi; // 彭祖百忌（地支）
        /**
         * The full PengZu text of the day cycle, alongside the stem and branch halves above.
         */
        public String pengZuDetail;
    }

    /** 一个时辰 */
    public static final class HourInfo {
        public String hourName;   // 地支，如 “子”
        public String ganZhi;     // 时干支
        public String timeRange;  // 如 “23:00-01:00”
        public String luck;       // “吉” / “凶”（黄道 / 黑道）
        /**
         * True only for the row whose index matched the clock's slot when the list was built; it
         * is not refreshed later.
         */
        public boolean current;
        /**
         * Recommends and avoids for the hour, separate from the day-level yiList and jiList.
         */
        public ArrayList<String> yiList;
        public ArrayList<String> jiList;
    }

    /**
     * 今日概览与详解用的黄历摘要（Almanac.formatSummary / buildDetails 读它）。
     * formatSummary 写成 “【stem branch】year年 · month月 · day日”：HuangliFragment 放入农历月名、
     * 日名与年、月、日干支。
     */
    public static final class AlmanacDay {
        public String stem;        // 农历月名
        public String branch;      // 农历日名
        public String year;        // 年干支
        public String month;       // 月干支
        public String day;         // 日干支
        public String dayOfficer;  // 值神（建除）
        public ArrayList<String> suitable;
        public ArrayList<String> avoid;
        public String clash;
        public String sha;
        public String mansion;     // 二十八宿
        public String fiveElement; // 纳音五行
        public String zodiac;
    }
}
