/*
 * Click handler whose action depends on mode. Mode 0 treats the fragment as a
 * FortyDayWeatherFragment and requests weather, and any other mode treats it as a CalendarFragment
 * and advances one month. Each branch casts the fragment, so its real type must match the mode.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import base.BaseFragment;
import interstitial.SmartInterstitialManager;

/**
 * 页面导航点击监听器
 */
public final class PageNavClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;

    public PageNavClickListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                FortyDayWeatherFragment fortyDayWeatherFragment = (FortyDayWeatherFragment) fragment;
                // A request starts only when none is in flight and a city name is known, so
                // repeated taps during loading are ignored.
                if (!fortyDayWeatherFragment.requesting && fortyDayWeatherFragment.cityName != null) {
                    fortyDayWeatherFragment.requestWeather();
                }
                return;
            }
            default: {
                CalendarFragment calendarFragment = (CalendarFragment) fragment;
                calendarFragment.mCurrentMonth++;
                // Month 12 rolls over to month 1 of the next year, which keeps months in the range
                // 1 to 12.
                if (calendarFragment.mCurrentMonth > 12) {
                    calendarFragment.mCurrentMonth = 1;
                    calendarFragment.mCurrentYear++;
                }
                calendarFragment.renderCalendar();
                // The selected date is saved again; the month shown is not part of it.
                calendarFragment.saveLastDate();
                SmartInterstitialManager.getInstance().onContentViewed(calendarFragment.getActivity(), "calendar_navigation", "next_month");
            }
        }
    }
}
