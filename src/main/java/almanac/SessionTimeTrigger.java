/*
 * One delayed task per session milestone. When run, it checks the shared DatePickerHelper state
 * and logs the minute mark. If the smart interstitial manager is ready for TIME_BASED, it records
 * a behavior for the activity.
 */
package almanac;

import android.app.Activity;
import android.util.Log;

import interstitial.InterstitialTrigger;
import interstitial.SmartInterstitialManager;

/**
 * 会话时长触发（2/10/15 分钟）：会话仍在进行时，向智能插屏管理器上报一次时间触发行为
 */
public final class SessionTimeTrigger implements Runnable {
    public final int minutes;
    public final DatePickerHelper trigger;

    public SessionTimeTrigger(int minutes, DatePickerHelper trigger) {
        this.minutes = minutes;
        this.trigger = trigger;
    }

    @Override
    public void run() {
        Activity activity = trigger.activity;
        // 触发器已停止或页面已关闭时不再触发
        if (!trigger.running || activity == null || activity.isFinishing()) {
            return;
        }
        Log.d("TimeBasedTrigger", "会话时长达到 " + minutes + " 分钟");
        if (!SmartInterstitialManager.getInstance().isReady(InterstitialTrigger.TIME_BASED.name())) {
            return;
        }
        // The behavior code is TIME_BASED's ordinal plus one, so reordering InterstitialTrigger
        // changes the value that is recorded.
        SmartInterstitialManager.BehaviorRecorder.recordBehavior(activity, InterstitialTrigger.TIME_BASED.ordinal() + 1);
        Log.d("SmartInterstitial", "广告开关已关闭，跳过插屏触发");
    }
}
