/*
 * Holds the shared session state that SessionTimeTrigger reads, the host activity, a running flag
 * and a start time, in one lazily created singleton. It also stamps the latest user interaction
 * time into preferences. show, onDatePicked and recordUsage all lead to that same timestamp write.
 */
package almanac;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 会话时间触发器：记录会话开始时间与用户最近一次交互时间（time_triggers），
 * 运势页启动后由 MainActivity 在 handler 上排定 2/10/15 分钟的时间触发
 */
public final class DatePickerHelper {
    private static DatePickerHelper instance;
    /** Shared by all time triggers; MainActivity.onDestroy clears it. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public Activity activity;
    public long sessionStartTime;
    /**
     * SessionTimeTrigger.run does nothing unless this is true.
     */
    public boolean running;

    public static synchronized DatePickerHelper getInstance() {
        if (instance == null) {
            instance = new DatePickerHelper();
        }
        return instance;
    }

    /** 记录用户交互时间 */
    public static void recordInteraction(Context context) {
        // Each call overwrites last_interaction_time, so only the newest stamp remains; apply
        // writes to disk in the background.
        context.getSharedPreferences("time_triggers", Context.MODE_PRIVATE).edit()
                .putLong("last_interaction_time", System.currentTimeMillis()).apply();
    }

    public void recordUsage(Context context) {
        recordInteraction(context);
    }

    public static void show(Activity activity) {
        recordInteraction(activity);
    }

    public static void onDatePicked(Activity activity) {
        recordInteraction(activity);
    }
}
