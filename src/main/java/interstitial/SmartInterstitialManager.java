/*
 * Takes app-level events (state changes, content views, function use) and drops each one until
 * initialized is set. Past that gate, a handler writes counters or state and timestamps into the
 * "smart_interstitial_v2" preferences, then for a non-finishing activity only logs that triggering
 * is skipped. The single instance comes from getInstance.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public final class SmartInterstitialManager {

    public static SmartInterstitialManager instance;
    public static final Object lock = new Object();
    public final BehaviorRecorder behaviorRecorder;
    public volatile boolean initialized = false;
    public final NoOpTracker noOpTracker;

    public SmartInterstitialManager() {
        new Handler(Looper.getMainLooper());
        this.behaviorRecorder = new BehaviorRecorder();
        this.noOpTracker = new NoOpTracker();
        new Handler(Looper.getMainLooper());
        // The count, weight, hour-factor and user-factor tables built below are held only in local
        // maps inside this constructor.
        HashMap triggerCounts = new HashMap();
        triggerCounts.put(InterstitialTrigger.PAGE_SWITCH, 3);
        triggerCounts.put(InterstitialTrigger.FUNCTION_USE, 5);
        triggerCounts.put(InterstitialTrigger.CONTENT_VIEW, 10);
        triggerCounts.put(InterstitialTrigger.BACKGROUND_RETURN, 1);
        triggerCounts.put(InterstitialTrigger.EXIT_ATTEMPT, 1);
        HashMap triggerWeights = new HashMap();
        for (InterstitialTrigger interstitialTrigger : InterstitialTrigger.values()) {
            triggerWeights.put(interstitialTrigger, interstitialTrigger.getBaseWeight());
        }
        HashMap hourFactors = new HashMap();
        // Hours 19–22 get 1.3, 12–14 get 1.1, 0–6 get 0.7 and other hours 1.0; e.g. hour 3 misses
        // both upper ranges and fails hour > 6, so it lands in the last branch.
        for (int hour = 0; hour < 24; hour++) {
            if (hour >= 19 && hour <= 22) {
                hourFactors.put(hour, 1.3f);
            } else if (hour >= 12 && hour <= 14) {
                hourFactors.put(hour, 1.1f);
            } else if (hour < 0 || hour > 6) {
                hourFactors.put(hour, 1.0f);
            } else {
                hourFactors.put(hour, 0.7f);
            }
        }
        HashMap userFactors = new HashMap();
        userFactors.put("new_user", Float.valueOf(1.2f));
        userFactors.put("old_user", Float.valueOf(1.0f));
        userFactors.put("high_value", Float.valueOf(1.1f));
        userFactors.put("low_active", Float.valueOf(0.8f));
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static SmartInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SmartInterstitialManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every handler calls this first: true once initialized is set, otherwise the ignored event
     * name is logged and false makes the caller return.
     */
    public final boolean isReady(String eventName) {
        if (this.initialized) {
            return true;
        }
        Log.d("SmartInterstitial", "\u667a\u80fd\u63d2\u5c4f\u5e7f\u544a\u7cfb\u7edf\u672a\u521d\u59cb\u5316\uff0c\u5ffd\u7565\u4e8b\u4ef6: " + eventName);
        return false;
    }

    public static final class BehaviorRecorder {
        /**
         * behavior is a 1-based trigger position: 3 gives CONTENT_VIEW and key
         * "behavior_content_view"; 0 or above 7 throws ArrayIndexOutOfBoundsException. Each call
         * adds one to that count and stamps last_behavior_time.
         */
        public static void recordBehavior(Context context, int behavior) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("smart_interstitial_v2", Context.MODE_PRIVATE);
            String key = "behavior_" + InterstitialTrigger.values()[behavior - 1].name().toLowerCase();
            sharedPreferences.edit().putInt(key, sharedPreferences.getInt(key, 0) + 1).putLong("last_behavior_time", System.currentTimeMillis()).apply();
        }
    }

    public final void onAppStateChanged(Context context, int appState) {
        // appState is a 1-based position in AppState.values(), resolved before the gate so the log
        // carries its name; an out-of-range value throws here.
        if (!isReady("APP_STATE_".concat(AppState.values()[appState - 1].name()))) {
            return;
        }
        context.getSharedPreferences("smart_interstitial_v2", Context.MODE_PRIVATE).edit()
                .putString("last_app_state", AppState.values()[appState - 1].name())
                .putLong("last_state_change_time", System.currentTimeMillis()).apply();
        // Only state 1 coming from a non-finishing Activity reaches the skip log.
        if (appState == 1 && (context instanceof Activity)) {
            HashMap eventData = new HashMap();
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                // Ads are switched off, so no interstitial is triggered
                Log.d("SmartInterstitial", "广告开关已关闭，跳过插屏触发");
            }
        }
    }

    public static final class NoOpTracker {
    }

    public final void onContentViewed(Activity activity, String contentType, String contentId) {
        if (!isReady(InterstitialTrigger.CONTENT_VIEW.name())) {
            return;
        }
        HashMap eventData = new HashMap();
        eventData.put("content_type", contentType);
        eventData.put("content_id", contentId);
        // The CONTENT_VIEW count grows before the activity check, so it is recorded even when the
        // activity is finishing.
        BehaviorRecorder.recordBehavior(activity, 3);
        if (!activity.isFinishing()) {
            Log.d("SmartInterstitial", "广告开关已关闭，跳过插屏触发");
        }
    }

    public final void onFunctionUsed(Activity activity, String function, HashMap params) {
        if (!isReady(InterstitialTrigger.FUNCTION_USE.name())) {
            return;
        }
        HashMap eventData = new HashMap();
        eventData.put("function", function);
        eventData.put("params", params);
        // Code 2 is FUNCTION_USE, so this increments "behavior_function_use".
        BehaviorRecorder.recordBehavior(activity, 2);
        if (!activity.isFinishing()) {
            Log.d("SmartInterstitial", "广告开关已关闭，跳过插屏触发");
        }
    }
}
