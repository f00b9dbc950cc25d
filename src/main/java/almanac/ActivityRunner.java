package almanac;

import android.app.Activity;

import callback.TaskCallback;

/** 检查 Activity 是否已结束后执行 task */
public final class ActivityRunner {
    /**
     * Both branches run a non-null task, so a null or finishing activity still runs it. A null
     * task is ignored.
     */
    public static void runIfAlive(Activity activity, TaskCallback task) {
        if (activity != null && !activity.isFinishing()) {
            if (task != null) {
                task.run();
            }
        } else {
            if (task != null) {
                task.run();
            }
        }
    }
}
