/*
 * Applies a parsed history response on the UI thread, posted from the request callback in
 * CalendarFragment.loadHistory. A response is used only when it has code 200 and a non-empty list:
 * the list is then cached under the request's MMDD key, shown through showHistory, copied into
 * MyApplication.cachedItems when the key is today's date, and a "history_view" achievement event
 * is recorded. Anything else, including a null bean, hides the history section.
 */
package com.tt.czlcalendar.fragment;

import android.util.Log;
import android.view.View;

import com.tt.czlcalendar.MyApplication;
import com.tt.czlcalendar.bean.HistoryBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import almanac.AchievementManager;

public final class HistoryUpdateTask implements Runnable {
    public final CalendarFragment fragment;
    public final HistoryBean bean;
    public final String cacheKey;

    public HistoryUpdateTask(CalendarFragment fragment, HistoryBean historyBean, String cacheKey) {
        this.fragment = fragment;
        this.bean = historyBean;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        CalendarFragment outer = fragment;
        // 仅在数据有效时展示
        if (bean != null && bean.code == 200 &&
                bean.result != null && bean.result.list != null &&
                !bean.result.list.isEmpty()) {
            // 缓存数据
            CalendarFragment.historyCache.put(cacheKey, bean.result.list);
            // 显示历史数据
            outer.showHistory(bean.result.list);
            // 今天的事件也放进“历史上的今天”列表（MorejiriActivity）
            Calendar today = Calendar.getInstance();
            // Rebuilt only for today's key, and cleared first so no entries from an earlier fetch
            // remain; on March 5 only the key "0305" refreshes it, with each event stored as a map
            // of "time" and "data".
            if (cacheKey.equals(String.format("%02d%02d", today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE)))) {
                MyApplication.cachedItems.clear();
                for (HistoryBean.ListBean event : bean.result.list) {
                    Map<String, String> item = new HashMap<>();
                    item.put("time", event.lsdate);
                    item.put("data", event.title);
                    MyApplication.cachedItems.add(item);
                }
            }
            // 触发成就：历史查看
            AchievementManager.recordEvent(outer.getActivity(), "history_view");
        } else {
            // 任意失败均不展示区块
            if (outer.llHistorySection != null) outer.llHistorySection.setVisibility(View.GONE);
            Log.d("HistoryData", "历史数据为空或请求失败，code: " + (bean != null ? bean.code : "null"));
        }
    }
}
