package com.tt.czlcalendar.adapter

import com.tyme.lunar.LunarDay
import com.tyme.solar.SolarDay

/**
 * 吉日列表的一条：事项、公历日、农历日、距起始日的天数。
 */
class LuckyDayItem(
    val tag: String?,
    val solarDay: SolarDay?,
    val lunarDay: LunarDay?,
    val differDays: Int
)
