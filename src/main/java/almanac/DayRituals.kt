/*
 * Turns a lunar day's data into a one-line Chinese advice string for a ritual, and scans a date
 * range for days whose suitable-activities list names that ritual. Both scans walk the range one
 * day at a time, converting each date through SolarDay into a LunarDay. They then read its lists
 * from LunarCalendarUtil and wrap each hit in a LuckyDayItem. The only shared state is the fixed
 * ritual-to-emoji map.
 */
package almanac

import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay
import com.tt.czlcalendar.adapter.LuckyDayItem
import org.joda.time.Days
import org.joda.time.LocalDate

object DayRituals {

    /**
     * Keys are ritual names matching the activity strings in the suitable and avoid lists. In
     * mapOf a repeated key keeps its last pairing, so the map holds one entry per distinct name.
     */
    val ritualEmojis = mapOf(
        "祭祀" to "\uD83D\uDE4F", "祈福" to "\uD83D\uDD6F\uFE0F", "求嗣" to "\uD83D\uDC76", "开光" to "\u2728",
        "塑绘" to "\uD83C\uDFA8", "嫁娶" to "\uD83D\uDC91", "订婚" to "\uD83D\uDC8D", "纳采" to "\uD83C\uDF81",
        "安床" to "\uD83D\uDECF\uFE0F", "合帐" to "\uD83E\uDE9F", "入宅" to "\uD83C\uDFE0", "安香" to "\uD83E\uDE94",
        "安门" to "\uD83D\uDEAA", "修造" to "\uD83D\uDD28", "动土" to "\u26CF\uFE0F", "上梁" to "\uD83C\uDFD7\uFE0F",
        "作灶" to "\uD83D\uDD25", "开市" to "\uD83D\uDCB0", "挂匾" to "\uD83C\uDFF7\uFE0F", "纳财" to "\uD83D\uDC8E",
        "开仓" to "\uD83D\uDCE6", "买车" to "\uD83D\uDE97", "置产" to "\uD83C\uDFE1", "栽种" to "\uD83C\uDF31",
        "取渔" to "\uD83C\uDFA3", "入学" to "\uD83D\uDCDA", "出行" to "\uD83D\uDEB6", "移徙" to "\uD83D\uDE9A",
        "赴任" to "\uD83D\uDC54", "会亲友" to "\uD83E\uDD1D", "安葬" to "\u26B0\uFE0F", "破土" to "\u26F0\uFE0F",
        "立碑" to "\uD83E\uDEA6", "祭祀" to "\uD83D\uDE4F"
    )

    /**
     * Build auto-generated day advice from LunarDay data.
     * Format: 今日{干支}，五行{五行}，值神「{值神}」，吉神{吉神}到位，宜「{宜事}」
     */
    fun buildDayAdvice(ritual: String?, day: LunarDay?): String {
        // A null ritual yields an empty string, so no advice is built at all.
        if (ritual == null) return ""
        return try {
            val ganZhi = LunarCalendarUtil.dayGanzhi(day)
            val officer = LunarCalendarUtil.getDutyGod(day)
            val goodGods = LunarCalendarUtil.getLuckyGods(day)
            val fiveElements = LunarCalendarUtil.naYin(day)

            val parts = mutableListOf<String>()
            parts.add("今日$ganZhi")
            // A null five-elements or officer value makes the non-null assertion throw, which
            // drops to the catch fallback "此日适合「ritual」".
            if (fiveElements!!.isNotEmpty()) parts.add("五行$fiveElements")
            if (officer!!.isNotEmpty()) parts.add("值神「$officer」")
            // Duplicate lucky gods are removed before joining with "、".
            val luckyGods = goodGods.distinct()
            if (luckyGods.isNotEmpty()) parts.add("吉神${luckyGods.joinToString("、")}到位")

            val combined = parts.joinToString("，")
            // For example, parts ["今日甲子", "五行海中金"] and ritual 祭祀 give "今日甲子，五行海中金，宜「祭祀」".
            if (combined.isNotEmpty()) "$combined，宜「$ritual」" else "此日适合「$ritual」"
        } catch (_: Exception) {
            "此日适合「$ritual」"
        }
    }

    /**
     * Find dates whose suitable list contains the ritual and whose avoid list does not.
     */
    fun findSuitableDates(
        category: String?,
        startDate: LocalDate,
        endDate: LocalDate
    ): ArrayList<LuckyDayItem> {
        val results = ArrayList<LuckyDayItem>()
        var date = startDate
        // The range includes both ends, and a start after the end returns an empty list.
        while (!date.isAfter(endDate)) {
            try {
                val solarDay = SolarDay.fromYmd(date.year, date.monthOfYear, date.dayOfMonth)
                val lunarDay = solarDay.lunarDay
                val yi = LunarCalendarUtil.yiList(lunarDay)
                val ji = LunarCalendarUtil.jiList(lunarDay)

                // A day qualifies only if the ritual is listed as suitable and not also listed to
                // avoid.
                if (category in yi && category !in ji) {
                    // The offset counts from startDate, not today: start Jan 1 and a match on Jan
                    // 4 give 3.
                    val daysFromNow = Days.daysBetween(startDate, date).days
                    results.add(LuckyDayItem(category, solarDay, lunarDay, daysFromNow))
                }
            } catch (e: Exception) {
                // A day that fails to convert or load is logged and skipped, and the scan goes on
                // to the next date.
                e.printStackTrace()
            }
            date = date.plusDays(1)
        }
        return results
    }

    /**
     * Find dates whose suitable list contains the ritual.
     */
    fun findDatesContaining(
        category: String?,
        startDate: LocalDate,
        endDate: LocalDate
    ): ArrayList<LuckyDayItem> {
        val results = ArrayList<LuckyDayItem>()
        var date = startDate
        while (!date.isAfter(endDate)) {
            try {
                val solarDay = SolarDay.fromYmd(date.year, date.monthOfYear, date.dayOfMonth)
                val lunarDay = solarDay.lunarDay
                val yi = LunarCalendarUtil.yiList(lunarDay)
                // Unlike findSuitableDates, a day also listed to avoid the ritual still counts
                // here.
                if (category in yi) {
                    val daysFromNow = Days.daysBetween(startDate, date).days
                    results.add(LuckyDayItem(category, solarDay, lunarDay, daysFromNow))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            date = date.plusDays(1)
        }
        return results
    }
}
