/*
 * Counts interstitial ad events by name in a shared concurrent map and copies each updated record
 * into the "smart_ad_acquisition" preferences. recordEvent fetches or creates the record through
 * StatsFactory, bumps its counters, stamps the time and hands it to saveStats.
 */
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class AdStatsTracker {

    public static AdStatsTracker instance;
    public static final Object lock = new Object();
    public final ConcurrentHashMap statsCache = new ConcurrentHashMap();
    /**
     * Keyed by the prefixed event name, e.g. "interstitial_load_success"; each value is an AdStats
     * record created on first use.
     */
    public final ConcurrentHashMap statsMap;

    public AdStatsTracker() {
        new Handler(Looper.getMainLooper());
        this.statsMap = new ConcurrentHashMap();
    }

    public static final class TimedKey {

        public TimedKey(String name, long timestamp) {
        }
    }

    public static final class AdStats {
        public int total = 0;
        public int successCount = 0;
        public int failureCount = 0;
        public long totalResponseTime = 0;
        public int responseCount = 0;
        public long lastUpdateTime = 0;
    }

    /**
     * Writes six entries whose keys are the given key plus a suffix, e.g. "interstitial_x_total";
     * apply() commits in the background without blocking.
     */
    public static void saveStats(Context context, String key, AdStats adStats) {
        context.getSharedPreferences("smart_ad_acquisition", Context.MODE_PRIVATE).edit()
                .putInt(key + "_total", adStats.total)
                .putInt(key + "_success", adStats.successCount)
                .putInt(key + "_failure", adStats.failureCount)
                .putLong(key + "_response_time", adStats.totalResponseTime)
                .putInt(key + "_response_count", adStats.responseCount)
                .putLong(key + "_last_update", adStats.lastUpdateTime).apply();
    }

    public final void recordEvent(Context context, String event) {
        String key = "interstitial_".concat(event);
        AdStats stats = (AdStats) this.statsMap.computeIfAbsent(key, new StatsFactory());
        stats.total++;
        // Events naming neither outcome only raise total; a name containing both counts as a
        // success because that check runs first.
        if (event.contains("success")) {
            stats.successCount++;
        } else if (event.contains("failed")) {
            stats.failureCount++;
        }
        stats.lastUpdateTime = System.currentTimeMillis();
        saveStats(context, key, stats);
    }
}
