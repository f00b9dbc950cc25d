/*
 * Picks the days in a date range that suit LuckyActivity's tag. It asks DayRituals for suitable
 * dates first. When fewer than five are found, it tops the list up with dates that merely contain
 * the tag. It orders the result by differDays, and both comparators delegate to
 * CommonUtils.compareNullable on that field.
 */
package com.tt.czlcalendar

import almanac.DayRituals
import app.util.CommonUtils
import com.tt.czlcalendar.adapter.LuckyDayItem
import org.joda.time.LocalDate

/**
 * 仅在 LuckyActivity 内使用，在 IO 线程执行吉日计算并返回列表。
 */
class LuckyDayCalculator(
    private val activity: LuckyActivity,
    private val startLocalDate: LocalDate,
    private val endLocalDate: LocalDate,
) {

    fun calculate(): ArrayList<LuckyDayItem> {
        try {
            val tag = activity.tag
            var luckyList = DayRituals.findSuitableDates(tag, startLocalDate, endLocalDate)

            // Fewer than five suitable dates triggers a merge with dates merely containing the
            // tag. For example, 3 suitable plus 4 containing with 1 shared day gives 6.
            if (luckyList.size < 5) {
                val containingList = DayRituals.findDatesContaining(activity.tag, startLocalDate, endLocalDate)

                val totalList: ArrayList<LuckyDayItem> = ArrayList()
                // Suitable dates go in first, so when two entries share a solarDay, the suitable
                // entry is the one kept.
                totalList.addAll(luckyList)

                // Each lookup scans totalList, so the cost grows with the square of the item
                // count.
                for (item in containingList) {
                    // Duplicates are matched by solarDay text, so two items with null solarDay
                    // count as the same day.
                    val isExist = totalList.any { existing ->
                        existing.solarDay?.toString() == item.solarDay?.toString()
                    }
                    if (!isExist) {
                        totalList.add(item)
                    }
                }

                // Both branches order by differDays ascending, so merged extras interleave with
                // suitable dates rather than trailing them.
                if (totalList.size > 1) {
                    // Skipped for 0 or 1 items, where the order is already fixed.
                    totalList.sortWith(AscendingDaysComparator())
                }
                // Returns a new list; luckyList itself stays unsorted on this path.
                return totalList
            } else {
                if (luckyList.size > 1) {
                    // Sorts luckyList in place and returns that same list.
                    luckyList.sortWith(AscendingDaysComparatorAlt())
                }
                return luckyList
            }

        } catch (e: Exception) {
            // Any failure falls back to the containing-tag search alone; an exception from that
            // call reaches the caller.
            e.printStackTrace()
            val tag = activity.tag
            // The fallback list is returned unsorted and without the five-item check.
            return DayRituals.findDatesContaining(tag, startLocalDate, endLocalDate)
        }
    }

    /**
     * The ordering rests entirely on CommonUtils.compareNullable applied to differDays.
     */
    private class AscendingDaysComparator : Comparator<LuckyDayItem> {
        override fun compare(luckyDate1: LuckyDayItem, luckyDate2: LuckyDayItem): Int {
            return CommonUtils.compareNullable(luckyDate1.differDays, luckyDate2.differDays)
        }
    }

    private class AscendingDaysComparatorAlt : Comparator<LuckyDayItem> {
        override fun compare(luckyDate1: LuckyDayItem, luckyDate2: LuckyDayItem): Int {
            return CommonUtils.compareNullable(luckyDate1.differDays, luckyDate2.differDays)
        }
    }
}
