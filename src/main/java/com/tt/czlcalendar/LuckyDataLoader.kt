/*
 * Loads a seven-day lucky-day list for LuckyActivity as a suspend function. It shows the date
 * range immediately, computes the list off the main thread with LuckyDayCalculator, then hands the
 * list to showLuckyDays. Cancellation is passed on; any other exception ends in a toast.
 */
package com.tt.czlcalendar

import android.widget.Toast
import com.tyme.solar.SolarDay
import org.joda.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 仅在 LuckyActivity 内使用，从 IO 线程完成后调度回主线程再更新 UI（加载失败时用 Toast 提示）。
 */
class LuckyDataLoader(private val activity: LuckyActivity) {

    public suspend fun load() {
        try {
            // Joda's LocalDate() uses the device's default time zone, so today follows the local
            // clock.
            val startDate = LocalDate()
            // Covers seven days inclusive, today plus six, for example the 1st through the 7th.
            val endDate = startDate.plusDays(6)

            val startSolarDay = SolarDay.fromYmd(startDate.year, startDate.monthOfYear, startDate.dayOfMonth)
            val endSolarDay = SolarDay.fromYmd(endDate.year, endDate.monthOfYear, endDate.dayOfMonth)
            val startLunarDay = startSolarDay.lunarDay
            val endLunarDay = endSolarDay.lunarDay

            // The range is shown before the calculation starts, so it still appears if the
            // calculation later fails.
            activity.showDateRange(startDate, endDate, startLunarDay, endLunarDay)
            // Only the calculation runs on the IO dispatcher; execution returns to the caller's
            // context before showLuckyDays.
            val luckyList = withContext(Dispatchers.IO) {
                LuckyDayCalculator(activity, startDate, endDate).calculate()
            }
            activity.showLuckyDays(luckyList)
        } catch (e: CancellationException) {
            // Leaving the screen cancels the load: no failure to show
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // 加载失败时提示
            activity.runOnUiThread {
                Toast.makeText(
                    activity,
                    "数据加载失败：${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
