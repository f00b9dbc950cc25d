/*
 * Shows one row per LuckyDayItem: the solar date with its weekday, a label for how many days away
 * the date is, colored by nearness, the lunar month and day with the zodiac sign and any lunar or
 * solar festival names, and the day's advice from DayRituals. All date parts and names come from
 * LunarCalendarUtil. A missing solar or lunar day shows a failure message in its place. Any
 * exception thrown while binding replaces the row with a parse-failure text.
 */
package com.tt.czlcalendar.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import almanac.DayRituals
import almanac.LunarCalendarUtil
import com.czh.mycalendar.R

class LuckyAdapter (private val mContext :Context):BaseListAdapter<LuckyDayItem>(mContext){
    /**
     * parent and viewType are ignored: every row uses the same holder and layout, inflated through
     * the ItemHolder constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): BaseListAdapter<LuckyDayItem>.ItemHolder {

        return LuckyViewHolder()
    }

   inner class LuckyViewHolder : ItemHolder(R.layout.adapter_lucky) {

        // 主日期
        val festivalView: TextView? by lazy {
            findView<TextView>(R.id.tv_festival)
        }

        // 农历
        val lunarView: TextView? by lazy {
            findView<TextView>(R.id.tv_lunar)
        }

        // 距离多少日
        private val differDaysView: TextView? by lazy {
            findView<TextView>(R.id.tv_differ_days)
        }

        // 解释说明
        val explanationView: TextView? by lazy {
            findView<TextView>(R.id.tv_explanation)
        }

        override fun bindItem(position: Int) {
            val item = getItem(position)

            try {
                // 显示公历日期
                if (item.solarDay != null) {
                    val y = LunarCalendarUtil.year(item.solarDay!!)
                    val m = LunarCalendarUtil.month(item.solarDay!!)
                    val d = LunarCalendarUtil.day(item.solarDay!!)
                    val w = LunarCalendarUtil.weekName(item.solarDay!!)
                    festivalView?.text = "${y}年${m}月${d}日 $w"
                } else {
                    festivalView?.text = "日期信息获取失败"
                }

                val ctx = mContext
                // 显示相差天数
                if (item.differDays == 0) {
                    differDaysView?.text = "今天"
                    differDaysView?.setTextColor(ContextCompat.getColor(ctx, R.color.main_red))
                } else if (item.differDays == 1) {
                    differDaysView?.text = "明天"
                    differDaysView?.setTextColor(ContextCompat.getColor(ctx, R.color.main_red))
                } else if (item.differDays < 7) {
                    differDaysView?.text = "${item.differDays}天后"
                    differDaysView?.setTextColor(ContextCompat.getColor(ctx, android.R.color.holo_orange_dark))
                } else {
                    differDaysView?.text = "${item.differDays}天后"
                    differDaysView?.setTextColor(ContextCompat.getColor(ctx, android.R.color.darker_gray))
                }

                // 显示农历和节日信息
                if (item.lunarDay != null) {
                    val lunarMonthCn = LunarCalendarUtil.monthName(item.lunarDay!!)
                    // 农历日名称
                    val lunarDayCn = LunarCalendarUtil.dayName(item.lunarDay!!)
                    // 生肖
                    val shengXiao = LunarCalendarUtil.zodiacName(item.lunarDay!!)
                    // 农历传统节日
                    val festivalName = LunarCalendarUtil.lunarFestival(item.lunarDay!!)
                    // An empty lunar festival name adds nothing; otherwise the name is appended
                    // after a " · " separator.
                    val festivalText = if (festivalName.length > 0) " · $festivalName" else ""
                    // 公历节日
                    val gongliFestivals = item.solarDay?.let { LunarCalendarUtil.solarFestivals(it) } ?: emptyList<String>()
                    // Solar festivals are joined with "、" behind a single separator, so two names
                    // A and B give " · A、B". A null solarDay yields no festivals.
                    val gongliFestivalText = if (gongliFestivals.isNotEmpty()) " · ${gongliFestivals.joinToString("、")}" else ""

                    lunarView?.text = "农历${lunarMonthCn}${lunarDayCn} (${shengXiao})${festivalText}${gongliFestivalText}"

                    // 显示当日宜忌建议
                    explanationView?.text = DayRituals.buildDayAdvice(item.tag, item.lunarDay!!)
                    explanationView?.visibility = View.VISIBLE
                } else {
                    lunarView?.text = "农历信息获取失败"
                    // The advice view is hidden rather than cleared, which keeps advice left over
                    // from a recycled row out of sight.
                    explanationView?.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Clears the other texts and hides the advice so a failed bind does not show
                // values from the row this holder displayed before. Text colors set earlier stay
                // as they were.
                e.printStackTrace()
                festivalView?.text = "数据解析失败"
                lunarView?.text = ""
                differDaysView?.text = ""
                explanationView?.visibility = View.GONE
            }
        }
    }
}
