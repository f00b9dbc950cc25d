/*
 * Delayed refresh of the FortyDayWeatherFragment's calendarView, run only while the view exists
 * and the fragment is not detached. If the height is still 0, it forces the minimum height into
 * the layout params. It then installs a fresh CalendarAdapter, calls notifyCalendar, invalidates
 * and requests layout. Last, it posts a second pass 50 ms later that rechecks the view and
 * detachment, logs the final height and notifies again. Exceptions in the first pass are logged
 * rather than thrown.
 */
package com.tt.czlcalendar.fragment;

import android.util.Log;
import android.view.ViewGroup;

import com.czh.mycalendar.R;

public final class CalendarRefreshRunnable implements Runnable {
    public final FortyDayWeatherFragment fragment;

    public CalendarRefreshRunnable(FortyDayWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FortyDayWeatherFragment fragment = this.fragment;
        if (fragment.calendarView != null && !fragment.isDetached()) {
            try {
                if (fragment.calendarView.getHeight() == 0 && fragment.getContext() != null && fragment.getActivity() != null) {
                    Log.w("FortyDayWeatherFragment", "延迟刷新时高度仍为0，再次强制设置");
                    int minHeight;
                    try {
                        // A context that went null since the check above yields 0, which makes the
                        // resize below be skipped.
                        if (fragment.getContext() != null) {
                            minHeight = fragment.getContext().getResources().getDimensionPixelSize(R.dimen.weather_calendar_min_height);
                        } else {
                            minHeight = 0;
                        }
                    } catch (Exception e) {
                        Log.e("FortyDayWeatherFragment", "Error getting min height in delayed refresh", e);
                        if (fragment.getContext() != null) {
                            float density = fragment.getContext().getResources().getDisplayMetrics().density;
                            // Density fallback as in CalendarLayoutRunnable: density 3.0 gives
                            // 1200 px.
                            minHeight = (int) (400 * density);
                        } else {
                            minHeight = 0;
                        }
                    }

                    ViewGroup.LayoutParams params = fragment.calendarView.getLayoutParams();
                    // No requestLayout is issued here, because the requestLayout after
                    // notifyCalendar below covers the new size.
                    if (params != null && minHeight > 0) {
                        params.height = minHeight;
                        fragment.calendarView.setLayoutParams(params);
                        Log.d("FortyDayWeatherFragment", "延迟刷新时设置高度为: " + minHeight);
                    }
                }

                // Each run builds a new inner adapter bound to this fragment instance, replacing
                // whatever adapter the view had.
                fragment.calendarView.setCalendarAdapter(fragment.new CalendarAdapter());
                Log.d("FortyDayWeatherFragment", "重新设置日历适配器");

                fragment.calendarView.notifyCalendar();
                Log.d("FortyDayWeatherFragment", "调用 notifyCalendar() 刷新日历");

                fragment.calendarView.invalidate();
                fragment.calendarView.requestLayout();

                // Refresh once more after layout has settled.
                fragment.calendarView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        CalendarRefreshRunnable outer = CalendarRefreshRunnable.this;
                        FortyDayWeatherFragment fragment = outer.fragment;
                        // The view may be cleared or the fragment detached during the 50 ms, so
                        // both are checked again before touching the view.
                        if (fragment.calendarView == null || fragment.isDetached()) {
                            return;
                        }
                        int height = outer.fragment.calendarView.getHeight();
                        Log.d("FortyDayWeatherFragment", "最终日历视图高度: " + height);

                        outer.fragment.calendarView.notifyCalendar();
                        outer.fragment.calendarView.invalidate();
                        outer.fragment.calendarView.requestLayout();
                        Log.d("FortyDayWeatherFragment", "二次刷新日历完成");
                    }
                }, 50L);
            } catch (Exception e) {
                Log.e("FortyDayWeatherFragment", "Error refreshing calendar", e);
            }
        }
    }
}
