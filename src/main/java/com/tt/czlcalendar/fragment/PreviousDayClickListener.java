/*
 * Moves HuangliFragment back one lunar day. It calls next with -1, stores the new lunarDay and the
 * solarDay derived from it, then calls refreshContent so the redraw sees the new pair. It then
 * reports the step as "previous_day" navigation and records date picker usage.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import almanac.DatePickerHelper;
import com.tyme.lunar.LunarDay;
import com.tyme.solar.SolarDay;
import interstitial.SmartInterstitialManager;

public final class PreviousDayClickListener implements View.OnClickListener {
    public final HuangliFragment fragment;

    public PreviousDayClickListener(HuangliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HuangliFragment fragment = this.fragment;
        LunarDay lunarDay = fragment.lunarDay;
        try {
            // A failing step, for example on a null lunarDay, is swallowed and the old day is
            // kept.
            lunarDay = lunarDay.next(-1);
        } catch (Exception e) {
        }
        fragment.lunarDay = lunarDay;
        SolarDay solarDay = null;
        try {
            // A failed conversion leaves solarDay null, and that null is what refreshContent sees.
            solarDay = lunarDay.getSolarDay();
        } catch (Exception e) {
        }
        fragment.solarDay = solarDay;
        fragment.refreshContent();
        SmartInterstitialManager.getInstance().onContentViewed(fragment.getActivity(), "huangli_navigation", "previous_day");

        DatePickerHelper.getInstance().recordUsage(fragment.getActivity());
    }
}
