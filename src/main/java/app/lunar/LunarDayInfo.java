/*
 * Fills one solar date's lunar-calendar and almanac fields in the constructor, using the tyme
 * SolarDay and LunarDay types and helpers from almanac.LunarCalendarUtil. Most values are turned
 * into display strings: the first festival, the first two entries of several lists, a combined 冲/煞
 * text, a day text ending in 日 and a week name starting with 星期. Any exception in the main block
 * is printed and every derived field is reset to an empty string, empty array or false, so callers
 * never see null in those fields after construction.
 */
package app.lunar;

import almanac.GodCollector;

import java.util.ArrayList;

public final class LunarDayInfo {
    // 基础信息
    public final int year, month, day;
    public boolean isValid;
    public boolean isReady;

    // 干支信息
    public String yearGanZhi;
    public String monthGanZhi;

    // 农历信息
    public String lunarDayName;
    public String lunarMonthName;
    public String solarFestival;
    public String lunarFestival;

    // 宜忌信息
    public String[] suitableActivities;
    public String[] avoidActivities;

    // 值神信息
    public String pengZuGan;
    public String pengZuZhi;
    public String pengZuDetail;

    // 冲煞信息
    public String chongSha;

    // 农历日文本
    public String lunarDayText;

    // 宜方向（前2个）
    public String fortuneDirections;

    // 吉神信息（前2个）
    public String auspiciousGods;

    // 凶神信息（前2个）
    public String inauspiciousGods;

    // 值日官信息
    public String dayOfficer;

    public String weekName;       // 星期几
    public boolean isWeekend;     // 是否周末

    public LunarDayInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isValid = true;
        this.isReady = false;

        try {
            // Any exception from here on, including from fromYmd, lands in the final catch, which
            // resets every derived field, also those already assigned.
            com.tyme.solar.SolarDay solarDay = com.tyme.solar.SolarDay.fromYmd(year, month, day);
            com.tyme.lunar.LunarDay lunarDay = solarDay.getLunarDay();

            // 基本信息
            yearGanZhi = almanac.LunarCalendarUtil.yearGanzhi(lunarDay);
            monthGanZhi = almanac.LunarCalendarUtil.monthGanzhi(lunarDay);
            lunarDayName = almanac.LunarCalendarUtil.dayName(lunarDay);
            lunarMonthName = almanac.LunarCalendarUtil.monthName(lunarDay);

            // 节日
            ArrayList<String> festivals = almanac.LunarCalendarUtil.solarFestivals(solarDay);
            // Only the first solar festival is kept; with none the field is an empty string.
            solarFestival = festivals.isEmpty() ? "" : festivals.get(0);
            lunarFestival = almanac.LunarCalendarUtil.lunarFestival(lunarDay);

            // 宜忌
            ArrayList<String> suitableList = almanac.LunarCalendarUtil.yiList(lunarDay);
            ArrayList<String> avoidList = almanac.LunarCalendarUtil.jiList(lunarDay);
            // An empty list gives a zero-length array, never null.
            suitableActivities = suitableList.toArray(new String[0]);
            avoidActivities = avoidList.toArray(new String[0]);

            // 值神
            almanac.LunarCalendarUtil.GodsInfo godsInfo = almanac.LunarCalendarUtil.godsInfo(lunarDay);
            pengZuGan = godsInfo.pengZuGan;
            pengZuZhi = godsInfo.pengZuZhi;
            pengZuDetail = godsInfo.pengZuDetail;

            // 冲煞
            String chong = almanac.LunarCalendarUtil.chong(lunarDay);
            String sha = almanac.LunarCalendarUtil.sha(lunarDay);
            StringBuilder chongShaSb = new StringBuilder();
            // With chong "马" and sha "北" this builds "冲马 煞北"; with only sha it is "煞北", and with
            // both null or empty it is "".
            if (chong != null && !chong.isEmpty()) {
                chongShaSb.append("冲").append(chong);
            }
            if (sha != null && !sha.isEmpty()) {
                if (chongShaSb.length() > 0) chongShaSb.append(" ");
                chongShaSb.append("煞").append(sha);
            }
            chongSha = chongShaSb.toString();

            // 农历日文本，统一以“日”结尾
            String dayText = almanac.LunarCalendarUtil.dayName(lunarDay);
            // The text is trimmed before the suffix check, so "初五 " becomes "初五日" and "初五日" stays
            // unchanged; null or blank gives "".
            if (dayText != null && !dayText.trim().isEmpty()) {
                lunarDayText = dayText.trim();
                if (!lunarDayText.endsWith("日")) {
                    lunarDayText += "日";
                }
            } else {
                lunarDayText = "";
            }

            // 宜方向（前2个）
            fortuneDirections = joinFirstTwo(almanac.LunarCalendarUtil.getFortuneDirections(lunarDay));

            // 吉神（前2个）
            auspiciousGods = joinFirstTwo(getAuspiciousGodsList(lunarDay));

            // 凶神（前2个）
            ArrayList<String> inauspicious = new ArrayList<>();
            // Each god of the day goes to a GodCollector built with 1 and the inauspicious list,
            // which joinFirstTwo then reads.
            lunarDay.getGods().forEach(new GodCollector(1, inauspicious));
            inauspiciousGods = joinFirstTwo(inauspicious);

            // 值日官
            almanac.LunarCalendarUtil.getDutyGod(lunarDay);
            dayOfficer = almanac.LunarCalendarUtil.getDutyGod(lunarDay);

            // 星期几
            weekName = normalizeWeek(almanac.LunarCalendarUtil.weekName(solarDay));
            // 周末判断
            try {
                // Has its own try, so a failure here only sets isWeekend false instead of reaching
                // the outer catch that would blank every field.
                String week = normalizeWeek(almanac.LunarCalendarUtil.weekName(solarDay));
                isWeekend = "星期六".equals(week) || "星期日".equals(week);
            } catch (Exception e) {
                isWeekend = false;
            }

            // 检测特殊农历日（初一；初八、初九、十五、十六、廿三、廿四）
            checkSpecialLunarDay(lunarDay);
            festivals.isEmpty();

        } catch (Exception e) {
            // The trace is printed and the fields are reset below; the exception is not rethrown.
            e.printStackTrace();
            // 设置默认值防止空指针
            yearGanZhi = "";
            monthGanZhi = "";
            lunarDayName = "";
            lunarMonthName = "";
            solarFestival = "";
            lunarFestival = "";
            suitableActivities = new String[0];
            avoidActivities = new String[0];
            pengZuGan = "";
            pengZuZhi = "";
            pengZuDetail = "";
            chongSha = "";
            lunarDayText = "";

            fortuneDirections = "";
            auspiciousGods = "";
            inauspiciousGods = "";
            dayOfficer = "";
            weekName = "";
            isWeekend = false;
        }
    }

    public static void checkSpecialLunarDay(com.tyme.lunar.LunarDay lunarDay) {
        try {
            String dayName = almanac.LunarCalendarUtil.dayName(lunarDay);
            if (dayName.contains("初一")) {
                return;
            }
            // 除初一外的特殊日：初八、初九、十五、十六、廿三、廿四
            if (dayName.contains("初八") ||
                    dayName.contains("初九") ||
                    dayName.contains("十五") ||
                    dayName.contains("十六") ||
                    dayName.contains("廿三") ||
                    dayName.contains("廿四")) {
            }

        } catch (Exception e) {
        }
    }

    // 辅助方法：拼接列表取前2个
    public static String joinFirstTwo(ArrayList<String> list) {
        // The list must not be null, or isEmpty throws.
        if (list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        int count = Math.min(list.size(), 2);
        // Only the first two positions are looked at: ["A ", " B", "C"] gives "A B", and [null,
        // "x", "y"] gives "x" because a null or blank item is skipped, not replaced by the third.
        for (int i = 0; i < count; i++) {
            String item = list.get(i);
            if (item != null && !item.trim().isEmpty()) {
                if (sb.length() > 0) sb.append(" ");
                sb.append(item.trim());
            }
        }
        return sb.toString();
    }

    // 辅助方法：获取吉神列表，出错时返回空列表
    private static ArrayList<String> getAuspiciousGodsList(com.tyme.lunar.LunarDay lunarDay) {
        ArrayList<String> gods;
        try {
            gods = new ArrayList<>();
            // An exception from getGods or the collector discards any partial results and returns
            // an empty list.
            lunarDay.getGods().forEach(new GodCollector(0, gods));
        } catch (Exception e) {
            gods = new ArrayList<>();
        }
        return gods;
    }

    /**
     * Trims the name and adds the 星期 prefix only when it is missing: " 三 " gives "星期三", "星期五"
     * stays as is, and null or blank gives "".
     */
    public static String normalizeWeek(String name) {
        if (name == null || name.trim().isEmpty()) return "";

        String s = name.trim();
        // 如果已经以“星期”开头，直接返回
        return !s.startsWith("星期") ? "星期".concat(s) : s;
    }
}
