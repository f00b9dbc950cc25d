/*
 * Carries a resolved city name from the geocoding callback to the fragment; run() only forwards it
 * to setCity, so all saving and requesting happen there.
 */
package common;

import com.tt.czlcalendar.fragment.FortyDayWeatherFragment;

/**
 * 逆地理编码得到城市后在主线程执行：设置城市并请求天气（setCity 同时保存到本地缓存和全局变量）
 */
public final class CityResolvedRunnable implements Runnable {
    public final FortyDayWeatherFragment fragment;
    public final String city;

    public CityResolvedRunnable(FortyDayWeatherFragment fragment, String city) {
        this.fragment = fragment;
        this.city = city;
    }

    @Override
    public final void run() {
        fragment.setCity(city);
    }
}
