/*
 * Screen that lists lucky days for one ritual tag read from the intent. onCreate binds every view,
 * attaches a LuckyAdapter and then launches LuckyDataLoader in lifecycleScope. showDateRange and
 * showLuckyDays fill the views, so they rely on onCreate having set the lateinit fields first.
 * hasLucky is the only state shared between methods: showLuckyDays sets it and finishAfterAd reads
 * it to choose how to leave. The back key and the back icon both go through finishAfterAd.
 */
package com.tt.czlcalendar

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import almanac.DayRituals
import almanac.LunarCalendarUtil
import com.czh.mycalendar.R
import com.tt.czlcalendar.adapter.LuckyAdapter
import com.tt.czlcalendar.adapter.LuckyDayItem
import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay
import org.joda.time.LocalDate
import kotlinx.coroutines.launch

class LuckyActivity : AppCompatActivity() {

    lateinit var tag: String
    lateinit var tvTitle: TextView
    lateinit var tvStartDate: TextView
    lateinit var tvEndDate: TextView
    lateinit var tvStartLunar: TextView
    lateinit var tvEndLunar: TextView
    lateinit var tvLucky: TextView
    lateinit var noDate: TextView
    lateinit var rvLucky: RecyclerView
    lateinit var llNearestLucky: LinearLayout
    lateinit var tvNearestDate: TextView
    lateinit var tvNearestLunar: TextView
    lateinit var tvNearestExplanation: TextView
    lateinit var luckyAdapter: LuckyAdapter

    /**
     * Set to true by showLuckyDays once a non-empty list arrives. finishAfterAd uses it to choose
     * between FinishRunnable and a plain finish().
     */
    var hasLucky = false

    /** 显示查询的起止日期（公历与农历）。 */
    fun showDateRange(start: LocalDate, end: LocalDate, startLunar: LunarDay, endLunar: LunarDay) {
        // %02d pads month and day to two digits, so month 3 shows as 03.
        tvStartDate.text = "${start.year}-${String.format("%02d", start.monthOfYear)}-${String.format("%02d", start.dayOfMonth)}"
        tvEndDate.text = "${end.year}-${String.format("%02d", end.monthOfYear)}-${String.format("%02d", end.dayOfMonth)}"
        val startMonth = LunarCalendarUtil.monthName(startLunar)
        val startDay = LunarCalendarUtil.dayName(startLunar)
        val endMonth = LunarCalendarUtil.monthName(endLunar)
        val endDay = LunarCalendarUtil.dayName(endLunar)
        // The lunar month and day names are joined with no separator after the 农历 prefix.
        tvStartLunar.text = "农历$startMonth$startDay"
        tvEndLunar.text = "农历$endMonth$endDay"
    }

    /** 显示吉日列表及最近的吉日；列表为空时显示提示。 */
    fun showLuckyDays(days: MutableList<LuckyDayItem>?) {
        // Null and empty lists both take the else branch.
        if (days != null && days.isNotEmpty()) {
            hasLucky = true
            luckyAdapter.items = days
            luckyAdapter.notifyDataSetChanged()
            rvLucky.visibility = View.VISIBLE
            noDate.visibility = View.GONE
            tvLucky.text = "宜「$tag」的吉日推荐 (共找到${days.size}个吉日)\n基于tyme4j库的准确农历算法，已排除忌日"

            // 第一个今天或之后的吉日
            val nearest = days.firstOrNull { it.differDays >= 0 }
            // nearest is the first item in list order with differDays >= 0, so with differDays
            // [-3, 0, 5] it is the 0 item. If every item is negative, the nearest-day panel keeps
            // its current visibility.
            if (nearest != null) {
                llNearestLucky.visibility = View.VISIBLE
                val solar: SolarDay? = nearest.solarDay
                // A null solar or lunar part leaves the matching text views as they were.
                if (solar != null) {
                    val year = LunarCalendarUtil.solarYear(solar)
                    val month = LunarCalendarUtil.solarMonth(solar)
                    val day = LunarCalendarUtil.solarDayOfMonth(solar)
                    val week = LunarCalendarUtil.weekName(solar)
                    tvNearestDate.text = "${year}年${month}月${day}日 $week"
                }
                val lunar: LunarDay? = nearest.lunarDay
                if (lunar != null) {
                    val month = LunarCalendarUtil.monthName(lunar)
                    val day = LunarCalendarUtil.dayName(lunar)
                    val cycle = LunarCalendarUtil.dayGanzhi(lunar)
                    val note = LunarCalendarUtil.lunarFestival(lunar)!!
                    // An empty festival name adds no suffix; otherwise the name follows a middle
                    // dot.
                    val noteSuffix = if (note.length > 0) " · $note" else ""
                    tvNearestLunar.text = "农历$month$day ($cycle)$noteSuffix"
                    // The advice text depends on both the tag and the chosen lunar day.
                    tvNearestExplanation.text = DayRituals.buildDayAdvice(tag, lunar)
                }
            }
        } else {
            // Clears the adapter's current list in place before the refresh.
            luckyAdapter.items.clear()
            luckyAdapter.notifyDataSetChanged()
            rvLucky.visibility = View.GONE
            noDate.visibility = View.VISIBLE
            noDate.text = "未找到适合「$tag」的吉日\n请尝试选择其他事项或扩大时间范围"
            llNearestLucky.visibility = View.GONE
        }
    }

    fun finishAfterAd() {
        // With lucky days shown, leaving runs FinishRunnable; otherwise finish() is called
        // directly.
        if (hasLucky) {
            val finish = FinishRunnable(this)
            if (isFinishing) {
                finish.run()
            } else {
                finish.run()
            }
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        finishAfterAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky)

        // A missing "tag" extra falls back to 祭祀, so tag is set before the title and the loader
        // use it.
        tag = intent.getStringExtra("tag") ?: "祭祀"

        tvLucky = findViewById(R.id.tv_lucky)
        tvTitle = findViewById(R.id.tv_title)
        tvStartDate = findViewById(R.id.tv_start_date)
        tvEndDate = findViewById(R.id.tv_end_date)
        tvStartLunar = findViewById(R.id.tv_start_lunar)
        tvEndLunar = findViewById(R.id.tv_end_lunar)
        noDate = findViewById(R.id.tv_no_data)
        rvLucky = findViewById(R.id.rv_lucky)
        llNearestLucky = findViewById(R.id.ll_nearest_lucky)
        tvNearestDate = findViewById(R.id.tv_nearest_date)
        tvNearestLunar = findViewById(R.id.tv_nearest_lunar)
        tvNearestExplanation = findViewById(R.id.tv_nearest_explanation)

        // Tags absent from ritualEmojis get the 📅 emoji.
        val emoji = DayRituals.ritualEmojis[tag] ?: "📅"
        tvTitle.text = "$emoji 择吉 - $tag"
        tvLucky.text = "宜「$tag」的吉日推荐\n基于tyme4j库的准确农历算法"

        // 返回键
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishAfterAd()
        }

        // 初始化RecyclerView
        luckyAdapter = LuckyAdapter(this)
        // The adapter is created and attached before the loader below is launched, because
        // showLuckyDays writes to luckyAdapter. The loader coroutine runs in lifecycleScope, so it
        // is cancelled when the activity is destroyed.
        rvLucky.layoutManager = LinearLayoutManager(this)
        rvLucky.adapter = luckyAdapter

        // 开始加载数据
        lifecycleScope.launch { LuckyDataLoader(this@LuckyActivity).load() }
    }

}
