/*
 * Builds the home-screen almanac widget. For each widget id it picks a 4x2 or 2x2 layout, then
 * gets today's values from LunarCalendarUtil: solar day, weekday, lunar date, ganzhi, up to three
 * yi and ji items, gods and a festival. It writes them into RemoteViews, adds a tap that launches
 * the app and pushes the views. If any lookup throws, every field falls back to placeholder text
 * so the widget still renders. onEnabled and onDisabled hold no logic.
 */
package com.tt.czlcalendar.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.czh.mycalendar.R;
import com.tyme.lunar.LunarDay;
import com.tyme.solar.SolarDay;

import almanac.LunarCalendarUtil;

import java.util.Date;
import java.util.List;

public class HuangliWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // 根据widget尺寸选择布局
            int layoutId = appWidgetManager.getAppWidgetInfo(appWidgetId).minWidth >= 200
                    ? R.layout.widget_4x2
                    : R.layout.widget_2x2;

            RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);

            // Each field starts as null. On success, festival stays null when no festival is
            // found, which hides the festival view below.
            String solarDay = null;
            String week = null;
            String lunar = null;
            String festival = null;
            String ganzhi = null;
            String yi = null;
            String ji = null;
            String cai = null;
            String xi = null;

            try {
                LunarDay lunarDay = LunarCalendarUtil.fromDate(new Date()).getLunarDay();
                SolarDay solarDayObj = LunarCalendarUtil.fromDate(new Date());

                // 公历日
                solarDay = String.valueOf(LunarCalendarUtil.solarDayOfMonth(solarDayObj));

                // 星期
                week = LunarCalendarUtil.weekName(solarDayObj);

                // 农历
                lunar = "农历" + LunarCalendarUtil.monthName(lunarDay) + LunarCalendarUtil.dayName(lunarDay);

                // 天干地支纪
                ganzhi = LunarCalendarUtil.yearGanzhi(lunarDay)
                        + "年 " + LunarCalendarUtil.monthGanzhi(lunarDay)
                        + "月 " + LunarCalendarUtil.dayGanzhi(lunarDay) + "日";

                // 宜忌
                List<String> yiList = LunarCalendarUtil.yiList(lunarDay);
                // Joins at most the first three entries with single spaces. For example, [A, B, C,
                // D] gives "A B C", and an empty list gives "".
                StringBuilder yiSb = new StringBuilder();
                int yiCount = 0;
                for (String s : yiList) {
                    if (yiCount >= 3) break;
                    if (yiCount > 0) yiSb.append(" ");
                    yiSb.append(s);
                    yiCount++;
                }
                yi = yiSb.toString();

                // Same three-item rule as the yi list above.
                List<String> jiList = LunarCalendarUtil.jiList(lunarDay);
                StringBuilder jiSb = new StringBuilder();
                int jiCount = 0;
                for (String s : jiList) {
                    if (jiCount >= 3) break;
                    if (jiCount > 0) jiSb.append(" ");
                    jiSb.append(s);
                    jiCount++;
                }
                ji = jiSb.toString();

                // 财神喜神
                LunarCalendarUtil.GodsInfo godsInfo = LunarCalendarUtil.godsInfo(lunarDay);
                cai = godsInfo.caiShen;
                xi = godsInfo.xiShen;

                // 节日
                List<String> solarFests = LunarCalendarUtil.solarFestivals(solarDayObj);
                // A solar festival takes priority over a lunar one, and only the first solar
                // festival is shown.
                if (!solarFests.isEmpty()) {
                    festival = solarFests.get(0);
                } else {
                    String lunarFest = LunarCalendarUtil.lunarFestival(lunarDay);
                    // An empty lunar festival string counts the same as no festival.
                    if (lunarFest != null && !lunarFest.isEmpty()) {
                        festival = lunarFest;
                    }
                }

            } catch (Exception e) {
                // Any failure in the lookups overwrites every field, so the widget shows "--" and
                // the failure text instead of partial data.
                e.printStackTrace();
                solarDay = "--";
                week = "";
                lunar = "加载失败";
                festival = "";
                ganzhi = "";
                yi = "";
                ji = "";
                cai = "";
                xi = "";
            }

            // 设置文本
            if (solarDay != null) views.setTextViewText(R.id.widget_solar_day, solarDay);
            if (week != null) views.setTextViewText(R.id.widget_week, week);
            if (lunar != null) views.setTextViewText(R.id.widget_lunar, lunar);

            // 节日
            if (festival != null && !festival.isEmpty()) {
                views.setTextViewText(R.id.widget_festival, festival);
                views.setViewVisibility(R.id.widget_festival, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.widget_festival, View.GONE);
            }

            // Each text group is wrapped on its own, so an exception in one group does not skip
            // the others or the click and update steps after them.
            try {
                if (ganzhi != null) views.setTextViewText(R.id.widget_ganzhi, ganzhi);
            } catch (Exception ignored) {}
            try {
                if (yi != null) views.setTextViewText(R.id.widget_yi, yi);
                if (ji != null) views.setTextViewText(R.id.widget_ji, ji);
            } catch (Exception ignored) {}
            try {
                if (cai != null) views.setTextViewText(R.id.widget_caishen, cai);
                if (xi != null) views.setTextViewText(R.id.widget_xishen, xi);
            } catch (Exception ignored) {}

            // 点击打开app
            Intent openApp = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // If the package manager gives no launch intent, a generic MAIN/LAUNCHER intent is
            // used instead.
            if (openApp == null) {
                openApp = new Intent(Intent.ACTION_MAIN);
                openApp.addCategory(Intent.CATEGORY_LAUNCHER);
            }
            // NEW_TASK is required because the activity is started from outside an activity
            // context.
            openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every widget instance share one
            // PendingIntent. FLAG_IMMUTABLE satisfies the mutability flag that newer Android
            // versions require.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, openApp,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.widget_container, pendingIntent);

            // This runs once per id, after all text, visibility and click settings are in place.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // 第一个 widget 添加时调用
    }

    @Override
    public void onDisabled(Context context) {
        // 最后一个 widget 移除时调用
    }
}
