/*
 * Counts started activities to tell when the whole app crosses between foreground and background,
 * and records this in static fields of SplashAdLoader. The count goes from 0 to 1 when the app
 * comes to the front and from 1 to 0 when the last visible activity stops, where it stores the
 * background time and sets adDisabledFlag. Only the started and stopped callbacks act.
 */
package app.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.tt.czlcalendar.splash.SplashAdLoader;

public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
    public int startedCount = 0;

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count does not reach 0 during the switch.
        startedCount++;
        // coldStartPending is true only for the first foreground entry and is then cleared. Later
        // returns log the time since lastBackgroundTime.
        if (startedCount == 1) {
            // ===== 应用回到前台 =====
            long deltaSec = (System.currentTimeMillis() - SplashAdLoader.lastBackgroundTime) / 1000;
            if (SplashAdLoader.coldStartPending) {
                SplashAdLoader.coldStartPending = false;
                Log.i("SplashAdLoader", "首次冷启动");
            } else {
                // Integer division truncates, so a gap of 12 500 ms logs 12s.
                Log.i("SplashAdLoader", "后台回前台间隔 " + deltaSec + "s");
            }
        }
    }

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            // ===== 应用进入后台 → 记录时间并置位标志 =====
            SplashAdLoader.lastBackgroundTime = System.currentTimeMillis();
            SplashAdLoader.adDisabledFlag = true;
        }
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
