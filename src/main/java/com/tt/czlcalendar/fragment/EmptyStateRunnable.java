/*
 * Main-thread task that shows the forty-day weather fragment's empty state, reaching the fragment
 * through the holder's fragment field.
 */
package com.tt.czlcalendar.fragment;

/**
 * 天气接口返回的列表为空时，在主线程显示空状态
 */
public final class EmptyStateRunnable implements Runnable {
    public final FortyDayWeatherFragment.FragmentHolder holder;

    public EmptyStateRunnable(FortyDayWeatherFragment.FragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        FortyDayWeatherFragment.showEmptyState(holder.fragment);
    }
}
