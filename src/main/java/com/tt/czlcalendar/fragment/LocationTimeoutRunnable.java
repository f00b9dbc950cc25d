/*
 * Fires when the location timer expires; if no location came in by then it stops locating and then
 * shows the location error, otherwise it does nothing.
 */
package com.tt.czlcalendar.fragment;

import android.util.Log;

/**
 * 定位15秒超时：仍未取得位置时停止定位，显示定位失败弹窗（选择城市或使用默认城市）
 */
public final class LocationTimeoutRunnable implements Runnable {
    public final FortyDayWeatherFragment fragment;

    public LocationTimeoutRunnable(FortyDayWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!fragment.locationObtained) {
            Log.w("FortyDayWeatherFragment", "定位超时");
            fragment.stopLocation();
            fragment.showLocationError();
        }
    }
}
