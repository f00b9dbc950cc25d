/*
 * Handles two calendar buttons chosen by the mode fixed at construction. Mode 0 steps the
 * fragment's shown month back one, re-renders, saves the last date and reports the navigation to
 * SmartInterstitialManager. Any other mode flips secondaryExpanded and makes the secondary
 * section's visibility and toggle label follow it.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import interstitial.SmartInterstitialManager;

import java.util.HashMap;

/**
 * 日历上一月切换以及次要区展开/收起的点击监听器
 */
public final class MonthNavClickListener
        implements View.OnClickListener {
    /* 模式标识：0=前往上一月, 其他=展开或收起次要区 */
    public final int mode;
    public final CalendarFragment fragment;

    public MonthNavClickListener(CalendarFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        final CalendarFragment fragment = this.fragment;
        switch (mode) {
            /* 模式0：前往上一月 */
            case 0:
                fragment.mCurrentMonth--;  // 减月份
                // Months run 1 to 12, so stepping back from month 1 wraps to month 12 of the
                // previous year: month 1 of year Y becomes month 12 of year Y-1.
                if (fragment.mCurrentMonth < 1) {
                    fragment.mCurrentMonth = 12;
                    fragment.mCurrentYear--;
                }
                fragment.renderCalendar();
                // The selected date is saved again; the month shown is not part of it.
                fragment.saveLastDate();
                SmartInterstitialManager.getInstance().onContentViewed(
                        fragment.getActivity(),
                        "calendar_navigation",
                        "previous_month");
                return;
            /* 其他模式：展开或收起次要区 */
            default:
                // The flag is flipped first and each later step reads the new value, so
                // visibility, label and the expand report all follow it. The null checks let the
                // flag change even when either view is null.
                fragment.secondaryExpanded = !fragment.secondaryExpanded;
                if (fragment.llSecondaryContent != null) {
                    fragment.llSecondaryContent.setVisibility(fragment.secondaryExpanded ? View.VISIBLE : View.GONE);
                }
                // Usage is reported only when the section opens, not when it closes.
                if (fragment.secondaryExpanded) {
                    // 间广：展开更多内容
                    HashMap<String, Object> expandMap = new HashMap<>();
                    expandMap.put("section", "secondary_content");
                    SmartInterstitialManager.getInstance().onFunctionUsed(
                            fragment.getActivity(), "expand_more_content", expandMap);
                }
                if (fragment.tvToggleSecondaryContent != null) {
                    fragment.tvToggleSecondaryContent.setText(fragment.secondaryExpanded ? "收起次要信息" : "查看更多今日信息");
                }
                return;
        }
    }
}
