/*
 * Moves HuangliFragment forward one lunar day. It steps the fragment's lunarDay by 1, derives the
 * matching solarDay and stores both before refreshContent redraws, so the redraw sees the new
 * pair. It then reports the navigation to SmartInterstitialManager and DatePickerHelper.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import almanac.DatePickerHelper;
import com.tyme.lunar.LunarDay;
import com.tyme.solar.SolarDay;
import interstitial.SmartInterstitialManager;

public final class NextDayClickListener implements View.OnClickListener {
    public final HuangliFragment fragment;

    public NextDayClickListener(HuangliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HuangliFragment fragment = this.fragment;
        LunarDay lunarDay = fragment.lunarDay;
        try {
            // If next throws, including when lunarDay is null, the current day is kept unchanged.
            lunarDay = lunarDay.next(1);
        } catch (Exception e) {
        }
        fragment.lunarDay = lunarDay;
        SolarDay solarDay = null;
        try {
            // If the conversion fails, solarDay stays null and refreshContent runs with a null
            // solar day.
            solarDay = lunarDay.getSolarDay();
        } catch (Exception e) {
        }
        fragment.solarDay = solarDay;
        fragment.refreshContent();
        SmartInterstitialManager.getInstance().onContentViewed(fragment.getActivity(), "huangli_navigation", "next_day");

        DatePickerHelper.getInstance().recordUsage(fragment.getActivity());
    }
}
