/*
 * Relays TTAdSdk init results to a BaseSplashActivity: each callback logs, then posts the matching
 * activity method to the activity's handler so it runs on that handler's thread.
 */
package app.splash;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tt.czlcalendar.splash.BaseSplashActivity;

public final class SplashInitCallback implements TTAdSdk.Callback {
    public final BaseSplashActivity activity;

    public SplashInitCallback(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail(int code, String msg) {
        Log.e("BaseSplashActivity", "SDK 初始化回调：失败 code=" + code + ", msg=" + msg);
        // The failure code and message are only logged, not passed to the activity.
        activity.handler.post(() -> activity.onSdkInitFailed());
    }

    @Override
    public void success() {
        Log.d("BaseSplashActivity", "SDK 初始化回调：成功");
        activity.handler.post(activity::onSdkInitSuccess);
    }
}
