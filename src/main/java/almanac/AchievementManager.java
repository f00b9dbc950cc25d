/*
 * Keeps usage counters and one-time achievement flags in the "achievements" preferences file.
 * recordEvent bumps the counter for a known event type, unlocks an achievement once its threshold
 * is reached, and then always calls trackDailyUsage. trackDailyUsage keeps a run of consecutive
 * days. Both paths go through unlockAchievement, which stores the flag under the achievement id
 * and passes the unlock to SmartInterstitialManager. Flags only persist when an Activity is
 * passed, because unlockAchievement ignores any other Context.
 */
package almanac;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import interstitial.SmartInterstitialManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class AchievementManager {
    /**
     * Only the first call on a given local calendar day does any work. Later calls that day find
     * lastUsage equal to today and return without changes.
     */
    public static void trackDailyUsage(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
        Calendar today = Calendar.getInstance();
        // Dates are kept as yyyyMMdd strings. Calendar.MONTH is zero-based, so index 2 (March) is
        // written as "03".
        String todayStr =
                String.format(
                        "%04d%02d%02d",
                        today.get(Calendar.YEAR),
                        today.get(Calendar.MONTH) + 1,
                        today.get(Calendar.DAY_OF_MONTH));

        String lastUsage = prefs.getString("last_usage_date", "");
        if (!todayStr.equals(lastUsage)) {
            // The new date is saved before the streak is computed. The older value stays in
            // lastUsage for the yesterday comparison.
            prefs.edit().putString("last_usage_date", todayStr).apply();
            // The counter grows when the last use was yesterday; after a gap it starts again at 1.
            today.add(Calendar.DAY_OF_MONTH, -1);
            String yesterdayStr = String.format("%04d%02d%02d", today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
            // Example: lastUsage equals yesterday and the stored count is 6, so 6 + 1 = 7 and
            // weekly_user is unlocked. A gap gives 0 + 1 = 1. Only the exact values 7 and 30
            // trigger, so a run that passes 30 does not trigger again.
            int consecutiveDays = (yesterdayStr.equals(lastUsage) ? prefs.getInt("consecutive_days", 0) : 0) + 1;
            prefs.edit().putInt("consecutive_days", consecutiveDays).apply();

            // 连续使用成就
            if (consecutiveDays == 7 && !prefs.getBoolean("weekly_user", false)) {
                unlockAchievement(context, "weekly_user", "连续使用7天");
            } else if (consecutiveDays == 30 && !prefs.getBoolean("monthly_user", false)) {
                unlockAchievement(context, "monthly_user", "连续使用30天");
            }

            // 每日使用成就
            if (!prefs.getBoolean("daily_user", false)) {
                // The flag persists, so after the first unlock this check is false on every later
                // day.
                unlockAchievement(context, "daily_user", "每日使用");
            }
        }
    }

    /**
     * An unknown eventType matches no case and changes no counter, but it still reaches
     * trackDailyUsage.
     */
    public static void recordEvent(FragmentActivity activity, String eventType) {
        switch (eventType) {
            case "history_view":
                // 历史事件查看成就
                SharedPreferences historyPrefs =
                        activity.getSharedPreferences("achievements", Context.MODE_PRIVATE);
                // The counter keeps growing after 30. The flag check stops further unlock attempts
                // once history_lover is stored.
                int historyViews = historyPrefs.getInt("history_views", 0) + 1;
                historyPrefs.edit().putInt("history_views", historyViews).apply();
                if (historyViews >= 30 && !historyPrefs.getBoolean("history_lover", false)) {
                    unlockAchievement(activity, "history_lover", "历史爱好者 - 查看了30次历史事件");
                }
                break;

            case "function_use":
                // 功能使用成就
                SharedPreferences functionPrefs =
                        activity.getSharedPreferences("achievements", Context.MODE_PRIVATE);
                int functionUses = functionPrefs.getInt("function_uses", 0) + 1;
                functionPrefs.edit().putInt("function_uses", functionUses).apply();
                if (functionUses >= 200 && !functionPrefs.getBoolean("function_expert", false)) {
                    unlockAchievement(activity, "function_expert", "功能专家 - 使用了200次各种功能");
                }
                break;

            case "date_selection":
                // 日历探索成就
                SharedPreferences datePrefs =
                        activity.getSharedPreferences("achievements", Context.MODE_PRIVATE);
                int dateSelections = datePrefs.getInt("date_selections", 0) + 1;
                datePrefs.edit().putInt("date_selections", dateSelections).apply();
                // The counter grows on every call, including repeated selections of the same date.
                if (dateSelections >= 50 && !datePrefs.getBoolean("calendar_explorer", false)) {
                    unlockAchievement(activity, "calendar_explorer", "日历探索者 - 选择了50个不同日期");
                }
                break;

            case "huangli_view":
                // 黄历使用成就
                SharedPreferences huangliPrefs =
                        activity.getSharedPreferences("achievements", Context.MODE_PRIVATE);
                int huangliViews = huangliPrefs.getInt("huangli_views", 0) + 1;
                huangliPrefs.edit().putInt("huangli_views", huangliViews).apply();
                if (huangliViews >= 100 && !huangliPrefs.getBoolean("huangli_master", false)) {
                    unlockAchievement(activity, "huangli_master", "黄历大师 - 查看了100次黄历");
                }
                break;
        }

        // 每日使用成就
        trackDailyUsage(activity);
    }

    /**
     * Callers read the same keys this method writes, because the flag key is the achievement id in
     * the same preferences file. A non-Activity context returns before anything is stored, so a
     * later call can unlock the achievement again.
     */
    public static void unlockAchievement(Context context, String achievementId, String achievementName) {
        if (context == null || !(context instanceof Activity)) return;
        SharedPreferences prefs =
                context.getSharedPreferences("achievements", Context.MODE_PRIVATE);

        boolean unlocked = prefs.getBoolean(achievementId, false);

        // This guard makes repeated calls harmless: the log line and interstitial notification
        // happen once per id.
        if (unlocked) return; // 已解锁，不重复处理

        // 标记为已解锁
        prefs.edit().putBoolean(achievementId, true).apply();

        Log.d("AchievementManager", "成就解锁: " + achievementName + " (" + achievementId + ")");

        // 通知智能插屏管理器
        HashMap<String, Object> params = new HashMap<>();
        // The interstitial manager receives both the id and the display name under the
        // "achievement_unlock" function name.
        params.put("achievement_id", achievementId);
        params.put("achievement_name", achievementName);

        // The cast cannot fail, because of the instanceof check at the top.
        SmartInterstitialManager.getInstance()
                .onFunctionUsed((Activity) context, "achievement_unlock", params);
    }
}
