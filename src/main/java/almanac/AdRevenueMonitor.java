/*
 * Counts ad clicks, impressions and revenue per placement in the "ad_revenue_monitor" preferences
 * file. Each count is kept both for today and as a running total. Each record method first calls
 * resetDailyStats, which zeroes the "today_" keys when the stored date differs from the current
 * date. The totals are never reset. Keys are built as a prefix plus the placement key, e.g.
 * "today_clicks_feed".
 */
package almanac;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 广告收益监控器
 * 记录各广告位的点击、展示和收益数据
 */
public final class AdRevenueMonitor {
    /**
     * Each key is the suffix of every stored counter, so renaming one orphans its existing data.
     */
    public enum AdPlacement {
        SPLASH("splash"),
        INSERT("insert"),
        FEED("feed");

        private final String key;

        AdPlacement(String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }
    }

    /** 记录广告点击 */
    public static void recordClick(Activity activity, AdPlacement placement) {
        // Reset must come before the increment. Otherwise the first click of a new day would add
        // to yesterday's count.
        resetDailyStats(activity);

        SharedPreferences prefs = activity.getSharedPreferences("ad_revenue_monitor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String adKey = placement.getKey();

        // The today count and the total are each read, incremented by one, and written in one
        // editor commit.
        int todayClicks = prefs.getInt("today_clicks_" + adKey, 0) + 1;
        int totalClicks = prefs.getInt("total_clicks_" + adKey, 0) + 1;
        editor.putInt("today_clicks_" + adKey, todayClicks);
        editor.putInt("total_clicks_" + adKey, totalClicks);
        editor.apply();

        Log.d("AdRevenueMonitor", String.format("记录%s广告点击 - 今日: %d次", placement.name(), todayClicks));
    }

    /** 记录广告展示和收益 */
    public static void recordImpression(Context context, AdPlacement placement) {
        resetDailyStats(context);

        SharedPreferences prefs = context.getSharedPreferences("ad_revenue_monitor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String adKey = placement.getKey();

        int todayShows = prefs.getInt("today_shows_" + adKey, 0) + 1;
        // Adding 0f means the revenue values are rewritten unchanged. Impressions alone never
        // raise revenue.
        float todayRevenue = prefs.getFloat("today_revenue_" + adKey, 0f) + 0f;
        int totalShows = prefs.getInt("total_shows_" + adKey, 0) + 1;
        float totalRevenue = prefs.getFloat("total_revenue_" + adKey, 0f) + 0f;

        editor.putInt("today_shows_" + adKey, todayShows);
        editor.putFloat("today_revenue_" + adKey, todayRevenue);
        editor.putInt("total_shows_" + adKey, totalShows);
        editor.putFloat("total_revenue_" + adKey, totalRevenue);
        editor.apply();

        Log.d("AdRevenueMonitor", String.format("记录%s广告展示 - 今日: %d次, 收益: %.2f元", placement.name(), todayShows, (double) todayRevenue));
    }

    /** 重置每日统计（跨天时清零） */
    public static void resetDailyStats(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_revenue_monitor", Context.MODE_PRIVATE);
        // The day boundary follows the device's default time zone, through SimpleDateFormat.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String lastDate = prefs.getString("last_update_date", "");

        // On the first ever call, lastDate is empty, so the reset runs and stores the current
        // date.
        if (!currentDate.equals(lastDate)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("last_update_date", currentDate);

            // Only the "today_" keys of each placement are zeroed. The "total_" keys are left as
            // they are.
            for (AdPlacement placement : AdPlacement.values()) {
                String adKey = placement.getKey();
                editor.putInt("today_shows_" + adKey, 0);
                editor.putInt("today_clicks_" + adKey, 0);
                editor.putFloat("today_revenue_" + adKey, 0f);
            }
            editor.apply();
            Log.d("AdRevenueMonitor", "新的一天，已重置今日统计");
        }
    }
}
