/*
 * Picks an ad slot id string for a numbered scene; scenes 1, 3 and 5 choose between two slots by
 * whether the user counts as high value. A user is high value within three days of the first
 * recorded run, or when the device reports more than 6 GiB of total RAM. The first-run time is
 * stored in the ad_config SharedPreferences on the first isNewUser call, so the first getAdId call
 * starts the three-day window.
 */
package app.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class AdStrategy {

    public static String getAdId(Context context, int scene) {
        // 新用户（3天内）或高端机视为高价值用户
        boolean isHighValue = isNewUser(context) || isHighEndDevice(context);

        // 场景从 1 开始，0 为无效场景
        if (scene == 0) {
            // Only scene 0 throws; other unmapped values, negative or above 5, fall to the default
            // and give an empty id.
            throw new NullPointerException();
        }

        // 根据场景和分组，映射具体的广告位ID
        String adId;

        switch (scene) {
            case 1:
                if (isHighValue) {
                    adId = "AD_SLOT_ID_1";
                } else {
                    adId = "AD_SLOT_ID_2";
                }
                break;

            case 2:
                adId = "AD_SLOT_ID_3";
                break;

            case 3:
                if (isHighValue) {
                    adId = "AD_SLOT_ID_4";
                } else {
                    adId = "AD_SLOT_ID_5";
                }
                break;

            case 4:
                adId = "AD_SLOT_ID_6";
                break;

            case 5:
                if (isHighValue) {
                    // Scene 5 uses the same two slots as scene 1.
                    adId = "AD_SLOT_ID_1";
                } else {
                    adId = "AD_SLOT_ID_2";
                }
                break;

            default:
                adId = "";
                break;
        }

        // 调试日志
        Log.d("AdStrategy", "请求场景: " + scene +
                " | 用户属性: " + (isHighValue ? "高价值(新用户/高端机)" : "普通") +
                " | 最终ID: " + adId);

        return adId;
    }

    /**
     * 判断是否为新用户 (3天内安装)
     */
    public static boolean isNewUser(Context context) {
        int strategyDateDelta = 3; // 3天策略

        SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        long firstInstallTime = prefs.getLong("first_install_time", 0);

        // 第一次运行，记录安装时间并返回 true (作为新用户处理)
        if (firstInstallTime == 0) {
            prefs.edit().putLong("first_install_time", System.currentTimeMillis()).apply();
            return true;
        }

        long deltaTime = System.currentTimeMillis() - firstInstallTime;
        // Truncating division: 2 days 23 hours gives 2 and counts as new, exactly 72 hours gives 3
        // and does not. A stored time later than the clock gives a delta of 0 or less, which also
        // counts as new.
        long deltaDays = deltaTime / (1000 * 60 * 60 * 24);

        return deltaDays < strategyDateDelta;
    }

    // 高端机判断 (基于总内存)
    private static boolean isHighEndDevice(Context context) {
        // 高端机门槛：RAM > 6GB
        long threshold = 1024L * 1024L * 1024L * 6L; // 6GB

        // The threshold is 6 442 450 944 bytes in long arithmetic, and the check is strict, so a
        // total of exactly that many bytes is not high end.
        long totalMemory = 0;

        try {
            // 获取总内存
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // A null ActivityManager and a thrown exception both end in false.
            if (am != null) {
                am.getMemoryInfo(mi);
                totalMemory = mi.totalMem;

                return totalMemory > threshold;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false; // 获取失败默认为低端机
        }
        return false;
    }


}
