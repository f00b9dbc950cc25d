/*
 * A Runnable that performs one of two actions on a FortyDayWeatherFragment, chosen by the action
 * code given at construction.
 */
package com.tt.czlcalendar.fragment;

import android.view.View;

public final class LayoutRefreshRunnable implements Runnable {
    public final int action;
    public final FortyDayWeatherFragment owner;

    public LayoutRefreshRunnable(FortyDayWeatherFragment fortyDayWeatherFragment, int action) {
        this.action = action;
        this.owner = fortyDayWeatherFragment;
    }

    @Override
    public final void run() {
        // Action 0 redraws and re-lays out the owner's calendarView, which is read when the
        // runnable runs rather than when it is built, and does nothing if that view is null. Any
        // other value calls useDefaultCity.
        switch (this.action) {
            case 0:
                View calendarView = this.owner.calendarView;
                if (calendarView != null) {
                    calendarView.invalidate();
                    this.owner.calendarView.requestLayout();
                    return;
                }
                return;
            default:
                this.owner.useDefaultCity();
                return;
        }
    }
}
