package com.tt.czlcalendar.fragment;

import android.view.View;

import almanac.DatePickerHelper;
import interstitial.SmartInterstitialManager;
import app.lunar.LunarDayInfo;

import java.util.Calendar;
import java.util.HashMap;

public final class BackToTodayClickListener implements View.OnClickListener {
    public final int mode;
    public final CalendarFragment fragment;

    public BackToTodayClickListener(CalendarFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        final CalendarFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // MONTH is zero-based, so January's 0 becomes 1.
                fragment.mCurrentYear = calendar.get(Calendar.YEAR);
                fragment.mCurrentMonth = calendar.get(Calendar.MONTH) + 1;

                Calendar today = Calendar.getInstance();
                fragment.mSelectedDate = new LunarDayInfo(
                        today.get(Calendar.YEAR),
                        today.get(Calendar.MONTH) + 1,
                        today.get(Calendar.DAY_OF_MONTH));
                // The month is rendered after selectedDate is replaced, so today's cell is the one
                // selected; the last date is saved and the detail shown after that.
                fragment.renderCalendar();
                fragment.saveLastDate();
                fragment.showDayDetail(fragment.mSelectedDate);
                // History is loaded for today's month and day.
                fragment.loadHistory(fragment.mCurrentMonth, calendar.get(Calendar.DAY_OF_MONTH));

                // 间广：返回今天功能使用
                HashMap<String, Object> backMap = new HashMap<>();
                backMap.put("action", "back_to_today");
                SmartInterstitialManager.getInstance().onFunctionUsed(
                        fragment.getActivity(), "navigation", backMap);
                // After jumping to today, the interaction time is recorded (show opens no dialog).
                DatePickerHelper.show(fragment.getActivity());
                break;
            default:
                // Other modes reload the history for the stored historyMonth and historyDay.
                fragment.loadHistory(fragment.mHistoryMonth, fragment.mHistoryDay);
                break;
        }
    }
}
