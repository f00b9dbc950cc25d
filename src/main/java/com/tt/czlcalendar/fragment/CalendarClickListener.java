/*
 * Handles two kinds of click on the calendar screen, chosen by the mode fixed at construction.
 * Mode 0 reports a date-picker use to SmartInterstitialManager and then calls
 * DatePickerHelper.show. Any other mode expands the history list through the fragment's
 * mHistoryAdapter and hides its show-more view.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

import almanac.DatePickerHelper;
import interstitial.SmartInterstitialManager;

import java.util.HashMap;

/**
 * 日历页面点击监听器
 * - mode=0: 日期选择按钮点击
 * - 其他: 历史"展开更多"按钮 -> 显示全部历史数据
 */
public final class CalendarClickListener implements View.OnClickListener {
    // 模式标识：0=日期选择, 其他=展开历史
    public final int mode;
    public final CalendarFragment fragment;

    public CalendarClickListener(CalendarFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        final CalendarFragment fragment = this.fragment;
        switch (mode) {
            // 模式0：日期选择按钮
            case 0:
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("action", "date_picker_open");  // 功能使用 - 日期选择
                SmartInterstitialManager.getInstance().onFunctionUsed(
                        fragment.getActivity(),
                        "date_picker",
                        hashMap);
                DatePickerHelper.show(fragment.getActivity());
                return;
            // 其他模式：历史展开更多
            default:
                // 仅当历史适配器存在时执行
                if (fragment.mHistoryAdapter != null) {
                    // The showAll check keeps a repeat click from rebuilding the list again.
                    // Hiding the button and reporting the expanded view still run on every click
                    // while the adapter exists.
                    if (!fragment.mHistoryAdapter.showAll) {  // 若当前未显示全部
                        fragment.mHistoryAdapter.showAll = true;  // 设置显示全部标志
                        fragment.mHistoryAdapter.updateItems();  // 更新数据列表
                    }
                    fragment.tvHistoryShowMore.setVisibility(View.GONE);  // 隐藏"展开更多"按钮
                    SmartInterstitialManager.getInstance().onContentViewed(
                            fragment.getActivity(),
                            "history_detail",
                            "expanded");
                }
                // With a null adapter the click does nothing at all, so tvHistoryShowMore stays
                // visible.
                return;
        }
    }
}
