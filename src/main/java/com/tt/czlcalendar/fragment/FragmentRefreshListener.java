/*
 * Starts a weather request on swipe-to-refresh only when no request is in progress and a city name
 * is set; otherwise it stops the refresh indicator at once, since no request was started that
 * could end it.
 */
package com.tt.czlcalendar.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FortyDayWeatherFragment fragment;

    public FragmentRefreshListener(FortyDayWeatherFragment fortyDayWeatherFragment) {
        this.fragment = fortyDayWeatherFragment;
    }

    @Override
    public final void onRefresh() {
        if (!fragment.requesting && fragment.cityName != null) {
            fragment.requestWeather();
        } else {
            fragment.swipeLayout.setRefreshing(false);
        }
    }

}
