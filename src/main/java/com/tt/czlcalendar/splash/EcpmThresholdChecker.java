/*
 * Decides whether a splash ad's eCPM, given in fen, is above a threshold in yuan. The threshold
 * starts at the SPLASH default of 100 and is replaced by the value of the first cached config item
 * whose settingMark matches, when that value is non-empty.
 */
package com.tt.czlcalendar.splash;

import android.text.TextUtils;
import android.util.Log;

import app.remote.ConfigItem;
import util.ConfigCache;

import java.util.ArrayList;

/**
 * 广位 eCPM 阈值判定器。
 */
public final class EcpmThresholdChecker {

    /** 广位类型 */
    public enum AdSlotType {
        SPLASH(100),
        FEED(140);

        private final int defaultThreshold;

        AdSlotType(int defaultThreshold) {
            this.defaultThreshold = defaultThreshold;
        }

        /**
         * isAboveThreshold always uses SPLASH, so FEED's 140 is not consulted there.
         */
        public final int getThreshold() {
            return defaultThreshold;
        }
    }

    /**
     * 判断广告 eCPM 是否高于阈值。
     *
     * @param ecpmFen eCPM 值，单位：分
     * @return true-高于阈值视为好广告，false-低于/等于阈值视为坏广告
     */
    public static boolean isAboveThreshold(long ecpmFen) {
        AdSlotType type = AdSlotType.SPLASH;
        int thresholdYuan = type.getThreshold();
        try {
            ArrayList<ConfigItem> items = ConfigCache.getConfigList();
            if (items != null) {
                for (ConfigItem item : items) {
                    if ("czhrlxm".equals(item.settingMark)) {
                        String base = item.iosVersionCode;
                        if (!TextUtils.isEmpty(base)) {
                            thresholdYuan = Integer.parseInt(base);
                            Log.d("EcpmThresholdManager", "getBaseThreshold [" + type.name() + "]: " + thresholdYuan);
                        }
                        // Stops at the first matching item even when its value is empty, leaving
                        // the default in place.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A non-numeric value makes parseInt throw before assignment, so the threshold stays
            // at the default 100.
            Log.e("EcpmThresholdManager", "getBaseThreshold error", e);
        }
        // The comparison is strict: 10000 fen (100.0) against 100 gives false, while 10001 fen
        // (100.01) gives true.
        double ecpmYuan = ecpmFen / 100.0;
        boolean result = ecpmYuan > thresholdYuan;

        Log.d("EcpmThresholdManager", "isAboveThreshold: ecpmFen=" + ecpmFen
                + ", ecpmYuan=" + ecpmYuan + ", thresholdYuan=" + thresholdYuan
                + ", result=" + result);
        return result;
    }
}
