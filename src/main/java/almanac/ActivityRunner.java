package almanac;

import android.app.Activity;

import callback.TaskCallback;

/** 检查 Activity 是否已结束后执行 task */
public final class ActivityRunner {
    /**
     * A null or finishing activity does not run the task. A null task is ignored.
     */
    public static void runIfAlive(Activity activity, TaskCallback task) {
        if (activity != null && !activity.isFinishing()) {
            if (task != null) {
                task.run();
            }
        }
    }
}
