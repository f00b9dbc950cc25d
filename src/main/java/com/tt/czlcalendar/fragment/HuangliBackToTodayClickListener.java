/*
 * Click handler that moves the almanac fragment back to the current day, redraws it, then reports
 * the navigation use to the interstitial manager and records usage with the date picker helper.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import almanac.DatePickerHelper;
import almanac.LunarCalendarUtil;
import interstitial.SmartInterstitialManager;

import java.util.Date;
import java.util.HashMap;

public final class HuangliBackToTodayClickListener implements View.OnClickListener {
    public final HuangliFragment fragment;

    public HuangliBackToTodayClickListener(HuangliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HuangliFragment self = this.fragment;
        // solarDay is set first because lunarDay is derived from it. There is no try/catch here,
        // unlike the day-step listeners, so an exception leaves the click handler.
        self.solarDay = LunarCalendarUtil.fromDate(new Date());
        self.lunarDay = self.solarDay.getLunarDay();
        // refreshContent runs only after both days have been replaced, so the screen never shows a
        // solar day and lunar day that disagree.
        self.refreshContent();

        HashMap<String, String> properties = new HashMap<String, String>();
        // Tags this event as back_to_today under the navigation function when it is passed to
        // onFunctionUsed.
        properties.put("action", "back_to_today");
        SmartInterstitialManager.getInstance().onFunctionUsed(self.getActivity(), "navigation", properties);

        DatePickerHelper.getInstance().recordUsage(self.getActivity());
    }
}
