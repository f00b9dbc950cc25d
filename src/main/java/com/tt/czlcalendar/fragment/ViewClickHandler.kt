package com.tt.czlcalendar.fragment

import android.view.View
import com.tt.czlcalendar.LuckyActivity

/**
 * Modes 0 and 1 expect target to be a FortyDayWeatherFragment, and any other mode expects a
 * LuckyActivity. A mismatch throws ClassCastException on click.
 */
class ViewClickHandler(val mode: Int, target: Any) : View.OnClickListener {
    val target: Any
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Taps are ignored while a request is in progress or before a city is set.
                if (!(target as FortyDayWeatherFragment).requesting) {
                    if (target.cityName != null) {
                        target.requestWeather()
                    }
                }
            }

            1 -> {
                if (!(target as FortyDayWeatherFragment).requesting) {
                    if (target.cityName != null) {
                        target.requestWeather()
                    }
                }
            }

            else -> {
                (target as LuckyActivity).finishAfterAd()
            }
        }
    }

    init {
        this.target = target
    }
}
