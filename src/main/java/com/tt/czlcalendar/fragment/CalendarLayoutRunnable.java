/*
 * Recovers the FortyDayWeatherFragment's calendarView when it has not been laid out. The runnable
 * holds only the fragment and reads its fields on each run. When the view exists, the fragment is
 * not detached and the measured height is 0, it sets the layout height to a minimum from a
 * dimension resource, or to a density-scaled fallback, and requests layout. In every non-detached
 * case it then invalidates the view both directly and through the message queue.
 */
package com.tt.czlcalendar.fragment;

import android.util.Log;
import android.view.ViewGroup;

import com.czh.mycalendar.R;

public final class CalendarLayoutRunnable implements Runnable {
    public final FortyDayWeatherFragment fragment;

    public CalendarLayoutRunnable(FortyDayWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FortyDayWeatherFragment fragment = this.fragment;
        if (fragment.calendarView != null) {
            // The detached check sits inside the non-null branch, so a null calendarView makes the
            // whole run do nothing.
            if (fragment.isDetached()) {
                return;
            }
            int calendarWidth = fragment.calendarView.getWidth();
            int calendarHeight = fragment.calendarView.getHeight();
            Log.d("FortyDayWeatherFragment", "日历视图尺寸: width=" + calendarWidth + ", height=" + calendarHeight);

            // A zero height means the view was not laid out yet; force a minimum height.
            if (calendarHeight == 0 && fragment.getContext() != null && fragment.getActivity() != null) {
                Log.w("FortyDayWeatherFragment", "日历视图高度为0，强制设置布局参数");
                int minHeight;
                try {
                    minHeight = fragment.getContext().getResources().getDimensionPixelSize(R.dimen.weather_calendar_min_height);
                } catch (Exception e) {
                    Log.e("FortyDayWeatherFragment", "Error getting min height", e);
                    if (fragment.getContext() != null) {
                        float density = fragment.getContext().getResources().getDisplayMetrics().density;
                        // The fallback is 400 scaled by screen density, with the cast truncating:
                        // density 2.75 gives (int) 1100.0 = 1100 px.
                        minHeight = (int) (400 * density);
                    } else {
                        minHeight = 0;
                    }
                }

                ViewGroup.LayoutParams params = fragment.calendarView.getLayoutParams();
                // Null params or a zero minHeight (context lost during the fallback) leave the
                // view's size untouched, though the invalidation below still runs.
                if (params != null && minHeight > 0) {
                    params.height = minHeight;
                    fragment.calendarView.setLayoutParams(params);
                    Log.d("FortyDayWeatherFragment", "设置日历视图高度为: " + minHeight);
                    fragment.calendarView.requestLayout();
                }
            }

            // This repaint runs even when the height was already non-zero: invalidate acts at
            // once, and postInvalidate queues a second repaint for the UI thread's next pass.
            fragment.calendarView.invalidate();
            fragment.calendarView.postInvalidate();
            Log.d("FortyDayWeatherFragment", "日历视图已刷新");
        }
    }
}
